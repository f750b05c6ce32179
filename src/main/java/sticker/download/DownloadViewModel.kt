/*
 * Downloads a zip archive from a URL into the app's internal files directory, then extracts it
 * into that same directory. The download stage runs on the IO dispatcher and posts percentage text
 * to progress as bytes arrive. It yields the written file, or null on any exception, and null ends
 * the call quietly. Only a successful download leads to the extraction stage and then to one
 * finished signal. Callers must invoke downloadAndUnzip from a coroutine, since it suspends while
 * switching dispatchers.
 */
package sticker.download

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.lingala.zip4j.ZipFile
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection

class DownloadViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Posted with postValue because updates come from an IO thread; values look like "42 %".
     */
    val progress = MutableLiveData<String>()
    /**
     * Posted after the extraction stage even if extraction threw, but never when the download
     * stage returned null.
     */
    val finished = MutableLiveData<Unit>()
    suspend fun downloadAndUnzip(urls: String?, fileNames: String?) {
        val actualUrl = urls
        try {
            val outputFile = withContext(Dispatchers.IO) {
                try {
                    val url = URL(actualUrl)
                    val connection: URLConnection = url.openConnection()
                    connection.connect()
                    // contentLength is -1 when the server sends no length, which later forces the
                    // percentage to 0.
                    val lengthOfFile = connection.contentLength
                    val inputStream = url.openStream()
                    val input = BufferedInputStream(inputStream, 8192)
                    try {

                        // Despite the name, this is the app's filesDir; File.delete only removes
                        // an empty directory, so existing contents normally survive and mkdirs
                        // recreates it if it was removed.
                        val cacheDir = File(getApplication<Application>().filesDir.absolutePath)
                        if (cacheDir.exists()) {
                            cacheDir.delete()
                        }
                        cacheDir.mkdirs()

                        val outputFile =
                            File(cacheDir.absolutePath, fileNames + ".zip")
                        // Rejects names that resolve outside the directory; for example "../x"
                        // gives a canonical path outside it, so the exception is caught below and
                        // the method returns without posting finished.
                        if (!outputFile.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
                            input.close()
                            throw IllegalArgumentException("Invalid file name: $fileNames")
                        }
                        if (!outputFile.exists()) {
                            outputFile.createNewFile()
                        }
                        val outputStream = FileOutputStream(outputFile.absolutePath)
                        try {
                            val data = ByteArray(1024)
                            var total: Long = 0
                            var count: Int
                            // read returns -1 at end of stream; each pass copies up to 1024 bytes.
                            while (input.read(data).also { count = it } != -1) {
                                total += count.toLong()
                                outputStream.write(data, 0, count)

                                // publishing the progress....
                                val calculation = if (lengthOfFile > 0) (total * 100 / lengthOfFile).toInt() else 0
                                // Example: 512000 of 1024000 bytes gives 512000*100/1024000 = 50,
                                // posted as "50 %"; with an unknown length it stays "0 %".
                                progress.postValue("$calculation %")
                            }
                            outputStream.flush()
                        } finally {
                            outputStream.close()
                        }
                        Log.d("DownloadViewModel", "Downloaded at: $outputFile")
                        outputFile
                    } finally {
                        input.close()
                    }
                } catch (e: Exception) {
                    Log.e("DownloadViewModel", "Error: ${e.message}")
                    null
                }
            }

            // A failed download returns here, so neither extraction nor finished happens.
            val zipFilePath = outputFile?.absolutePath ?: return

            //extract zip
            withContext(Dispatchers.IO) {

                try {
                    val cacheDir = File(getApplication<Application>().filesDir.absolutePath)
                    if (cacheDir.exists()) {
                        cacheDir.delete()
                    }
                    cacheDir.mkdirs()

                    try {
                        val zipFile = ZipFile(zipFilePath)
                        if (zipFile.isValidZipFile) {
                            zipFile.fileHeaders
                        }
                        // Entries are written into the same directory that holds the downloaded
                        // zip; extraction errors are only printed.
                        zipFile.extractAll(cacheDir.absolutePath)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    Log.e("DownloadViewModel", "Error: ${e.message}")
                }
            }
            finished.postValue(Unit)
        } catch (e: Exception) {
            Log.e("DownloadViewModel", "Error: ${e.message}")
        }
    }

}
