package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cropping.FreeHandCroppingFragment

/**
 * The pages of the sticker source picker: the photo page, from which a picked photo goes to the
 * crop editor.
 */
class TabPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = 1

    override fun createFragment(position: Int): Fragment = FreeHandCroppingFragment()
}
