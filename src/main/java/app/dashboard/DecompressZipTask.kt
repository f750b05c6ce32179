/*
 * Extracts the activity's zipFile into the app's files directory, decrypting first when ZipArchive
 * reports the archive as encrypted. zipFile must be set before execute is called. Extraction
 * errors are printed and any other exception is dropped, so callers get no failure signal.
 */
package app.dashboard

import app.zip.ZipArchive
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity
import java.io.File
import ui.util.logDebug

class DecompressZipTask(private val activity: DashboardActivity) {

    fun execute() {
        try {
            val zipPath = activity.zipFile!!.absolutePath
            val path =
                activity.filesDir.absolutePath
            logDebug("Check Zip File Path: $zipPath")
            logDebug("Get Path to Unzip File : $path")
            val unzipFile = File(path)
            if (unzipFile.exists()) {
                unzipFile.delete()
            }
            unzipFile.mkdirs()
            try {
                val zipFile = ZipArchive(zipPath)
                if (zipFile.isEncrypted) {
                    zipFile.decrypt()
                }
                zipFile.extractAll(path)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        } catch (_: Exception) {}
    }
}
