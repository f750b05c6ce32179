/*
 * Suspending block that waits 256 ms and then moves the gift fragment to the claim-gift screen. It
 * can be launched directly as a coroutine body.
 */
package app.telvidex

import androidx.navigation.fragment.NavHostFragment
import com.fp.stickerbox.R
import com.fp.stickerbox.ui.stickers_ui.fragments.SpecialGiftFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class NavigateToClaimCoroutine(private val fragment: SpecialGiftFragment) : suspend (CoroutineScope) -> Unit {
    // The form the ad callback launches: the completion is supplied when the coroutine starts.
    constructor(fragment: SpecialGiftFragment, completion: Continuation<*>?) : this(fragment)

    /**
     * The scope argument is ignored, and launching the block just calls run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(256)
        NavHostFragment.findNavController(fragment).navigate(R.id.claimGiftFragment, null, null)
    }
}
