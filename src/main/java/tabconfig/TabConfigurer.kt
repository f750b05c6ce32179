package tabconfig

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names the tabs of a pager; [kind] picks the screen (5: the sticker source picker).
 */
class TabConfigurer(val target: Any, val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            5 -> tab.text = "Photos"
            else -> tab.text = (position + 1).toString()
        }
    }
}
