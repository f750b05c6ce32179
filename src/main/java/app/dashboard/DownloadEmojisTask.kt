/*
 * Waits for a delay, then fetches and unpacks the Emoji pack on the IO dispatcher. It first loads
 * remote config if AdConfig.paywallTitle is still empty, because that value is the base of the
 * pack URL.
 */
package app.dashboard

import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.ads.AdConfig

class DownloadEmojisTask(
    private val activity: DashboardActivity,
    private val delay: Ref.LongRef
) {

    suspend fun execute() {
        if (AdConfig.paywallTitle.isEmpty())
            AdConfig.loadRemoteConfig(activity.applicationContext)

        // The LongRef is read only here, so the caller can still change the delay up to this
        // point.
        delay(delay.element)

        val fetchUrl = AdConfig.paywallTitle + "media/packs/Emoji/Emoji.zip"

        withContext(Dispatchers.IO) {
            extractPack(
                activity,
                fetchUrl,
                "Emoji"
            )
        }
    }
}
