package app.telvidex

import b7.z_2
import com.fp.stickerbox.R
import com.fp.stickerbox.ui.stickers_ui.fragments.SpecialGiftFragment
import kotlinx.coroutines.delay

class NavigateToClaimCoroutine(private val fragment: SpecialGiftFragment) {
    suspend fun run() {
        // A 256 ms pause comes before the claim destination id is passed.
        delay(256)
        z_2.y(fragment).f(R.id.claimGiftFragment, null, null)
    }
}
