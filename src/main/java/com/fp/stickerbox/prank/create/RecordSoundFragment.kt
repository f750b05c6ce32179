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

    private var binding: FragmentRecordSoundBinding? = null
    private var recorder: MediaRecorder? = null
    private var recording = false
    private var elapsedSeconds = 0
    private lateinit var countDownTimer: RecordTimer
    private var recordedPath: String? = null

    companion object {
        const val initialOffset = 0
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
            if (recordedPath != null) {
                stopRecording()
            }
            findNavController().popBackStack()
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
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                // The same cache file is reused and overwritten by every recording.
                setOutputFile(File(requireContext().cacheDir, "cached.aac"))
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioSamplingRate(22_050)
            }
            recorder?.apply {
                prepare()
                start()
            }
            // Set only after start() succeeds; any exception before this leaves recording false
            // and no path set.
            recordedPath = File(requireContext().cacheDir, "cached.aac").absolutePath
            recording = true
            // Each tick shows the count and then increments it, so the first display reads 0 s.
            elapsedSeconds = initialOffset

            // Create and start the timer that shows the elapsed time
            countDownTimer = RecordTimer(
                elapsedSeconds,
                1000,
                onTick = {
                    binding!!.timerTV.text = "Recording: $elapsedSeconds s"
                    elapsedSeconds++
                }
            )
            countDownTimer.start()
        } catch (_: Exception) {
        }
    }

    private fun stopRecording() {
        try {
            // Exceptions from stop() are ignored so the state below still resets.
            recorder?.apply {
                stop()
                release()
            }
        } catch (_: Exception) {
        }
        recording = false
        countDownTimer.cancel()
        elapsedSeconds = 0
        // Hands the file path to CreateSoundDetFragment, whose onResume saves it after this pop.
        recordedPath?.let {
            CreateSoundDetFragment.recordedPath = it
            findNavController().popBackStack()
        }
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
