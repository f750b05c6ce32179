/*
 * Turns a picked or recorded audio clip into a user-made prank sound and stores it through
 * PrankDatabase's soundsDao. Importing saves at once from the audio picker callback; recording
 * first asks for microphone permission, then moves to the record screen, which leaves the clip's
 * path in the companion recordedPath. Back here, onResume sees mode "record" and a non-empty path
 * and calls createSound. An optional picked image fills soundPath beforehand. createSound inserts
 * on the IO dispatcher, then leaves the screen and shows a confirmation on the main thread.
 */
package com.fp.stickerbox.prank.create

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.create.callbacks.CreateSoundDetBackCallback
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.prank.api.response.SoundsResponseItem
import com.fp.stickerbox.prank.db.PrankDatabase
import com.fp.stickerbox.prank.utils.Extensions
import com.google.android.material.snackbar.Snackbar
import app.databinding.FragmentCreateSoundDetBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.random.Random

class CreateSoundDetFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in createSound depend on
     * the view still being there.
     */
    var binding: FragmentCreateSoundDetBinding? = null
    /**
     * Default name, replaced in createSound by the typed text when that text is not blank.
     */
    var soundName: String = ""
    private lateinit var database: PrankDatabase
    /**
     * Holds the picked image as a URI string; it stays empty when no image is chosen, and the item
     * is saved with it that way.
     */
    private var soundPath: String = ""
    /**
     * Only "record" lets onResume save, so coming back from the audio picker, whose callback
     * already saved, does not save a second time.
     */
    var mode: String = "import"
    /**
     * createSound picks one of these at random, e.g. Random.nextInt(11) returning 2 gives
     * "#FDD570".
     */
    private val colors = arrayOf(
        "#EEFA60",
        "#48CCF6",
        "#FDD570",
        "#DCC4E4",
        "#B5CAE4",
        "#70B9FD",
        "#EEA977",
        "#28B64F",
        "#866AF8",
        "#F0B6AD",
        "#68EDD2",
    )

    val audioPickLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                // The audio is copied into the app's files, so the player has a path it can open.
                recordedPath = Extensions.getRealPathFromUri(requireContext(), uri) ?: return@let
                createSound()
            }
        }
    val filePickLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let {
                // The image is copied into the app's files, so it can still be loaded after a restart.
                val imagePath = Extensions.getRealPathFromUri(requireContext(), uri)
                // Falls back to the picker's own content URI string when no file path comes back.
                soundPath = if (imagePath != null) Uri.fromFile(File(imagePath)).toString() else uri.toString()
                binding?.selectImageIV?.setImageURI(uri)
            }
        }
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted) {
            // requireContext throws once the fragment is detached, so the toast runs after a short
            // delay inside a try that drops that failure.
            lifecycleScope.launch {
                delay(16L)
                try {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.permission_denied),
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (_: Exception) {

                }
            }
            return@registerForActivityResult
        }
        // Set before navigating so the next onResume saves the recording that comes back.
        mode = "record"
        findNavController().navigate(R.id.createSound_to_record)
    }
    val mediaPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            filePickLauncher.launch("image/*")
        }
    }

    /**
     * Kept in the companion so the path outlives this fragment instance across navigation to the
     * record screen and back.
     */
    companion object {
        // Path of the last recording, set by RecordSoundFragment
        var recordedPath: String = ""
        const val TAG = "CreateSoundDetFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCreateSoundDetBinding.inflate(inflater, container, false)
        BannerAdManager.showAd(
            AdConfig.offerStyle,
            requireContext(),
            binding!!.bannerContainer,
            false
        )
        // A fragmentCount of 3 gives "Created Prank 4".
        soundName = "Created Prank ${CreateFragment.fragmentCount + 1}"
        val app = requireContext().applicationContext as StickersApplication
        database = app.prankDatabase!!
        binding!!.backIV.setOnClickListener {
            findNavController().popBackStack()
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            CreateSoundDetBackCallback(this))
        binding!!.importBtn.setOnClickListener {
            mode = "import"
            audioPickLauncher.launch("audio/*")
        }
        binding!!.selectImageIV.setOnClickListener {
            filePickLauncher.launch("image/*")
        }
        binding!!.recordBtn.setOnClickListener {
            // A denied request shows a toast and stays on this screen.
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
        return binding!!.root
    }

    fun createSound() {
        val charCount = binding!!.inputField.text.toString().trim().length
        if (charCount > 0) {
            // Only the check trims; the name is stored untrimmed, and input of only spaces keeps
            // the default name.
            soundName = binding!!.inputField.text.toString()
        }
        // Tenths of a second since the base time: unique per creation and within Int for years.
        val soundLength = ((System.currentTimeMillis() - 1711691163260L) / 100).toInt()
        val item = SoundsResponseItem(
            colors[Random.nextInt(colors.size)],
            0,
            recordedPath,
            true,
            soundPath,
            soundLength,
            0,
            0,
            soundName,
            false,
            true
        )
        // The insert runs off the main thread; the UI work after it sits in a try because the
        // fragment may have lost its view or navigation by then.
        CoroutineScope(Dispatchers.IO).launch {
            database.soundsDao().insertASound(item)
            delay(128L)
            try {
                withContext(Dispatchers.Main) {
                    findNavController().popBackStack()
                    // Cleared so a later save does not reuse this recording's path.
                    recordedPath = ""
                    Snackbar.make(
                        binding!!.root,
                        getString(R.string.sound_created),
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            } catch (_: Exception) {

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset 256 ms after every resume.
        CoroutineScope(Dispatchers.IO).launch {
            delay(256L)
            StickersApplication.skipNextForegroundAd = false
        }
        // Runs when coming back from the record screen with a finished recording.
        if (recordedPath != "" && mode == "record") {
            createSound()
        }

    }

    override fun onStop() {
        super.onStop()
        // Playback state in MainActivity is marked stopped whenever this screen stops.
        MainActivity.isPlaying = false
    }
}
