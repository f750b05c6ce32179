/*
 * Routes callbacks from many Android and Google listener interfaces to one object, casting target
 * to the type each callback expects. Each overridden method works on its own target, and only
 * onRefresh and apply read kind to choose a branch. The pairing of target and kind made at
 * construction decides which callbacks may fire, since a callback whose cast does not match target
 * throws ClassCastException. With kind 7, apply posts a gzip-compressed JSON request and turns the
 * reply into a status, an optional redirect URL and a wait time; with any other kind it serializes
 * an event into UTF-8 bytes.
 */
package app.create.callbacks

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.runtime.retries.Function
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.fp.stickerbox.prank.create.CreateSoundDetFragment
import com.fp.stickerbox.prank.saved.SavedFragment
import com.fp.stickerbox.prank.soundsscreen.SoundsFragment
import com.fp.stickerbox.prank.utils.Extensions
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.FreeHandCroppingActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.free_hand_cropping_test.CropActivity
import com.fp.stickerbox.ui.stickers_ui.fragments.CategoriesNewFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.SplashFragment
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.snackbar.Snackbar
import app.telvidex.ConsentUpdateListener
import ef.r_2
import ef.s_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// One object serving several listener roles; kind picks the branch where roles share a method.
class ActionDispatcher(
    val target: Any,
    val kind: Int
) : ActivityResultCallback<Uri?>,
    SwipeRefreshLayout.OnRefreshListener,
    vf.c_2,
    h8.a_2.a_3,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    SynchronizationGuard.CriticalSection<Any?>,
    kd.a_2,
    Continuation<Any?, Any?>,
    Function<Any?, Any?, Throwable> {

    override fun onConsentInfoUpdateSuccess() {
        // target must be a SplashFragment; requireActivity throws if the fragment is detached, and
        // the empty catch below absorbs that.
        val frag = target as SplashFragment
        try {
            val activity = frag.requireActivity()

            val listener = ConsentUpdateListener(frag)

            // When ads can already be requested, the listener is called directly with a null
            // error, as if a form had been dismissed; otherwise the consent SDK decides whether a
            // form is needed and shows it.
            if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
                listener.onConsentFormDismissed(null)
            } else {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener)
            }

        } catch (_: Exception) {
        }
    }

    /**
     * Copies the task's outcome into the TaskCompletionSource held as target; the try variants
     * return false instead of throwing if that source is already completed, and a task that ended
     * with no exception, such as a cancelled one, leaves the source untouched.
     */
    override fun then(task: Task<Any?>): Any? {
        val taskCompletionSource = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            taskCompletionSource.trySetResult(task.result)
        } else if (task.exception != null) {
            taskCompletionSource.trySetException(task.exception!!)
        }
        return null
    }

    /**
     * Sets both the stored textColor and the visible input, so the field and the text on screen
     * show the same colour.
     */
    override fun b(color: Int) {
        val activity = target as CropActivity
        activity.textColor = color
        activity.binding!!.textLayout.textInput.setTextColor(color)
    }

    override fun execute(): Any? {
        (target as i9.j_2).i.b()
        return null
    }

    /**
     * With kind 7, input must be an a_2 request and a b_3 result is returned; with any other kind,
     * input must be an r_2 and its serialized text comes back as bytes.
     */
    override fun apply(input: Any?): Any? {
        if (kind == 7) {
            val backend = target as a9.b_2
            val request = input as a9.b_2.a_2
            val url = request.a
            if (Log.isLoggable(g9.a_2.c("CctTransportBackend"), Log.INFO)) {
                Log.i(g9.a_2.c("CctTransportBackend"), String.format("Making request to: %s", url))
            }
            // Every request property is set before the body is written, because HttpURLConnection
            // rejects property changes once the connection is open.
            val conn = request.a.openConnection() as HttpURLConnection
            conn.connectTimeout = 30000
            // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
            // backend's g field.
            conn.readTimeout = backend.g
            conn.doOutput = true
            // Redirects are not followed here; a 301, 302 or 307 is returned below with its
            // Location URL.
            conn.instanceFollowRedirects = false
            conn.requestMethod = "POST"
            conn.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"))
            // These headers describe the GZIPOutputStream-wrapped JSON body written below.
            conn.setRequestProperty("Content-Encoding", "gzip")
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("Accept-Encoding", "gzip")
            val apiKey = request.c
            if (apiKey != null) {
                conn.setRequestProperty("X-Goog-Api-Key", apiKey)
            }
            // Only failures while writing the body map to synthetic codes: a refused connection or
            // unknown host gives 500, and encoding or other I/O failures give 400, each with no
            // URL and zero wait.
            try {
                // The nested use blocks close the gzip stream first, which writes its trailer
                // before the connection's output stream closes.
                conn.outputStream.use { os ->
                    GZIPOutputStream(os).use { gos ->
                        backend.a.a(request.b, BufferedWriter(OutputStreamWriter(gos)))
                    }
                }
            } catch (ex: ConnectException) {
                g9.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", ex)
                return a9.b_2.b_3(500, null, 0L)
            } catch (ex: UnknownHostException) {
                g9.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", ex)
                return a9.b_2.b_3(500, null, 0L)
            } catch (ex: com.google.firebase.encoders.EncodingException) {
                g9.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", ex)
                return a9.b_2.b_3(400, null, 0L)
            } catch (ex: IOException) {
                g9.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", ex)
                return a9.b_2.b_3(400, null, 0L)
            }
            val responseCode = conn.responseCode
            if (Log.isLoggable(g9.a_2.c("CctTransportBackend"), Log.INFO)) {
                Log.i(g9.a_2.c("CctTransportBackend"), String.format("Status Code: %d", responseCode))
            }
            g9.a_2.a("CctTransportBackend", "Content-Type: %s", conn.getHeaderField("Content-Type"))
            g9.a_2.a("CctTransportBackend", "Content-Encoding: %s", conn.getHeaderField("Content-Encoding"))
            // Example: a 307 reply yields b_3(307, URL built from its Location header, 0).
            if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                val newUrl = conn.getHeaderField("Location")
                return a9.b_2.b_3(responseCode, URL(newUrl), 0L)
            }
            // Any other non-200 code, such as 503, returns with zero wait and the body is never
            // read.
            if (responseCode != 200) {
                return a9.b_2.b_3(responseCode, null, 0L)
            }
            conn.inputStream.use { ins ->
                val resolved = if ("gzip" == conn.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(ins)
                } else {
                    ins
                }
                resolved.use { inputStream ->
                    val r = LogResponse.fromJson(
                        BufferedReader(InputStreamReader(inputStream))
                    )
                    // The wait time parsed from the JSON reply is returned together with the 200
                    // status.
                    return a9.b_2.b_3(responseCode, null, r.nextRequestWaitMillis)
                }
            }
        }
        // If serialization throws an IOException, whatever text was already written to the
        // StringWriter is still logged and returned.
        val r = input as r_2
        val sw = StringWriter()
        try {
            s_2.a.a(r, sw)
        } catch (e: IOException) {
            // ignore
        }
        val sb = sw.toString()
        Log.d("EventGDTLogger", "Session Event: $sb")
        return sb.toByteArray(Charsets.UTF_8)
    }

    override fun d(bundle: Bundle?) {
        val connector = target as id.a_2
        connector.a.d(bundle)
    }

    /**
     * kind 1 reloads the saved fragment's sounds, kind 2 reloads the sounds fragment's list, and
     * any other value refreshes categories.
     */
    override fun onRefresh() {
        when (kind) {
            1 -> {
                val frag = target as SavedFragment
                frag.loadSounds()
            }
            2 -> {
                val frag = target as SoundsFragment
                frag.loadSounds()
            }
            else -> {
                val frag = target as CategoriesNewFragment
                frag.fetchData()
            }
        }
    }

    override fun onActivityResult(result: Uri?) {
        val frag = target as CreateSoundDetFragment
        try {
            val binding = frag.binding!!
            // The typed name is kept only if it is not blank after trimming, but the untrimmed
            // text is what gets stored.
            if (binding.inputField.text.toString().trim().isNotEmpty()) {
                frag.soundName = binding.inputField.text.toString()
            }
            // A null result makes result!! throw, and the catch ends the method with no message; a
            // Uri that resolves to no path shows the Snackbar instead.
            val realPath = Extensions.getRealPathFromUri(frag.requireContext(), result!!)
            if (realPath != null) {
                // The path is stored in the shared companion field before createSound is called.
                CreateSoundDetFragment.recordedPath = realPath
                frag.createSound()
            } else {
                Snackbar.make(frag.binding!!.rootView, "Failed to Create Sound.", Snackbar.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun onFailure(e: Exception) {
        val activity = target as FreeHandCroppingActivity
        // Uses the application context, which stays valid even while the activity is finishing.
        Toast.makeText(activity.applicationContext, "Fail", Toast.LENGTH_SHORT).show()
    }
}
