/*
 * Lets the user pick an image through the system content picker. The picked image is copied into
 * the cache directory, and the crop editor is opened with the copy's absolute path, so the editor
 * reads a plain file rather than the picker's URI. If the copy fails, a short toast is shown
 * instead of opening the editor.
 */
package cropping

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.FreeHandCroppingActivity
import java.io.File

/**
 * The photo page of the sticker source picker: the user picks a photo from the gallery; a copy of
 * it is opened in the crop editor (extra "image_uri", a file path).
 */
class FreeHandCroppingFragment : Fragment(R.layout.fragment_free_hand_cropping) {

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts. A
     * cancelled pick delivers null and does nothing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) openEditor(uri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.pickImageTV).setOnClickListener {
            StickersApplication.skipNextForegroundAd = true
            pickImage.launch("image/*")
        }
    }

    private fun openEditor(uri: Uri) {
        try {
            // The millisecond time keeps the names of successive picks apart.
            val copy = File(requireContext().cacheDir, "picked_${System.currentTimeMillis()}")
            // A null stream throws here and ends in the toast below, as does any read or write
            // error.
            requireContext().contentResolver.openInputStream(uri)!!.use { input ->
                copy.outputStream().use { input.copyTo(it) }
            }
            startActivity(
                Intent(requireContext(), FreeHandCroppingActivity::class.java)
                    .putExtra("image_uri", copy.absolutePath)
            )
        } catch (e: Exception) {
            Toast.makeText(requireContext(), R.string.please_select_picture, Toast.LENGTH_SHORT).show()
        }
    }
}
