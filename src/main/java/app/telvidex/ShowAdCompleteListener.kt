/*
 * Once the splash ad finishes, it waits 256 ms on the main thread and then calls the splash
 * fragment's navigateNext, on a scope not tied to the fragment's lifecycle.
 */
package app.telvidex

import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.ui.stickers_ui.fragments.SplashFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShowAdCompleteListener(private val fragment: SplashFragment): StickersApplication.OnShowAdCompleteListener {
    override fun onShowAdComplete() {
        CoroutineScope(Dispatchers.Main).launch {
            delay(256)
            fragment.navigateNext()
        }
    }
}
