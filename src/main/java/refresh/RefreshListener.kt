package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fp.stickerbox.ui.stickers_ui.fragments.MyStickersFragment

/** Pull-to-refresh of My Stickers (kind 6): reads the user's "my" packs again. */
class RefreshListener(val target: Any, val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val fragment = target as MyStickersFragment
        fragment.viewModel.fetchStickerPacks(fragment.database, fragment.requireContext(), "my")
    }
}
