package app.dashboard

import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity
import java.io.File
import java.net.URL
import ui.util.logDebug

/**
 * Downloads the zip at url into the cache as <name>.zip and unzips it into the app's files
 * directory, where the archive's top folder (for example "Emoji") lands. A failed download is
 * logged and leaves nothing behind, so the next start tries again.
 */
fun extractPack(activity: DashboardActivity, url: String, name: String) {
    val zip = File(activity.cacheDir, "$name.zip")
    try {
        URL(url).openStream().use { input ->
            zip.outputStream().use { output -> input.copyTo(output) }
        }
        activity.zipFile = zip
        DecompressZipTask(activity).execute()
    } catch (e: Exception) {
        logDebug("Download of $url failed: $e")
    } finally {
        zip.delete()
    }
}
