package com.fp.stickerbox.prank.create

import android.annotation.SuppressLint
import android.media.MediaRecorder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.create.callbacks.RecordSoundBackCallback
import app.create.callbacks.RecordTimer
import databinding.FragmentRecordSoundBinding
import java.io.File

class RecordSoundFragment : Fragment() {

    var binding: FragmentRecordSoundBinding? = null
    var recorder: MediaRecorder? = null
    var recording = false
    var elapsedSeconds = 0
    lateinit var countDownTimer: RecordTimer
    var recordedPath: String? = null

    companion object {
        const val initialOffset = 0
        const val DEFAULT_OFFSET = initialOffset
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRecordSoundBinding.inflate(inflater, container, false)
        BannerAdManager.showAd(
            AdConfig.discountStyle,
            requireContext(),
            binding!!.bannerContainer,
            false
        )
        binding!!.backIV.setOnClickListener {
            // Stopping a recording hands it back and leaves the screen by itself.
            if (recordedPath != null) {
                stopRecording()
            } else findNavController().popBackStack()
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            RecordSoundBackCallback(this)
        )
        binding!!.recordIV.setOnClickListener {
            if (recording) {
                stopRecording()
            } else {
                startRecording()
            }
        }
        return binding!!.root
    }

    @SuppressLint("SetTextI18n")
    private fun startRecording() {
        try {
            // MediaRecorder needs the source set first, then the output format, before the file
            // and encoder; prepare() must follow all setters.
            // Each recording gets its own file, kept with the app's files.
            val file = File(requireContext().filesDir, "recording_${System.currentTimeMillis()}.aac")
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setOutputFile(file)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioSamplingRate(22_050)
            }
            recorder?.apply {
                prepare()
                start()
            }
            // Set only after start() succeeds; any exception before this leaves recording false
            // and no path set.
            recordedPath = file.absolutePath
            recording = true
            // Each tick adds a second to the mm:ss label.
            elapsedSeconds = initialOffset

            // Create and start the timer that shows the elapsed time
            countDownTimer = RecordTimer(this)
            countDownTimer.start()
        } catch (_: Exception) {
            recorder?.release()
            recorder = null
        }
    }

    fun stopRecording() {
        var stopped = false
        try {
            // Exceptions from stop() are ignored so the state below still resets.
            recorder?.apply {
                stop()
            }
            stopped = true
        } catch (_: Exception) {
        }
        recorder?.release()
        recorder = null
        recording = false
        countDownTimer.cancel()
        elapsedSeconds = 0
        // Hands the file path to CreateSoundDetFragment, whose onResume saves it after this pop.
        recordedPath?.let {
            if (stopped) CreateSoundDetFragment.recordedPath = it else File(it).delete()
            // From onStop the screen is already leaving; navigating then would pop a second one.
            if (isResumed) findNavController().popBackStack()
        }
        if (!stopped) recordedPath = null
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen mid-recording finishes the recording and returns its path.
        if (recording) {
            stopRecording()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
