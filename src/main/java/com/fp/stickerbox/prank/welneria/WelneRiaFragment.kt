/*
 * Shows one sound chosen elsewhere and plays it, with a start-delay timer, a volume seek bar, a
 * vibration loop and favorite, previous and next controls, plus a banner or native ad. The sound,
 * its category, its index and the list all come from static fields on MainActivity, read in
 * onCreate and bindSoundDetails. Most view events go to listener objects that get this fragment
 * and an integer. Those objects then call back into the public members here. The player is built
 * in onViewCreated, after the binding exists, and released in onDestroyView. A delayed start
 * reaches it through handler and timerRunnable.
 */
package com.fp.stickerbox.prank.welneria

import android.animation.ObjectAnimator
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import app.ads.AdConfig
import app.ads.BannerAdManager
import app.ads.NativeAdManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.prank.MainActivity
import com.fp.stickerbox.prank.api.response.CategoriesResponseItem
import com.fp.stickerbox.prank.api.response.SoundsResponseItem
import com.fp.stickerbox.prank.db.PrankDatabase
import com.fp.stickerbox.prank.utils.Extensions.gone
import com.google.android.material.snackbar.Snackbar

import app.databinding.FragmentWelneRiaBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import listeners.ConsumeClickListener
import welneria.listeners.SoundBackPressCallback
import welneria.listeners.SoundControlClickListener
import welneria.listeners.SoundLoopClickListener
import welneria.listeners.SoundNavClickListener
import welneria.listeners.SoundPlayClickListener
import welneria.listeners.SoundPreparedListener
import welneria.listeners.SoundTouchListener
import welneria.listeners.VolumeSeekBarListener

class WelneRiaFragment : Fragment() {

    // region Properties for WelneRiaFragment
    var _binding: FragmentWelneRiaBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    val binding get() = _binding!!
    /**
     * Null until preparePlayer builds it. It is released and set back to null before each rebuild
     * and in onDestroyView.
     */
    var mediaPlayer: MediaPlayer? = null
    var isReady = false
    /**
     * Set only by setTimerDelay. 0 means playback is not delayed.
     */
    var delayMillis: Long = 0
    var soundItem: SoundsResponseItem? = null
    lateinit var prankDatabase: PrankDatabase

    var animator: ObjectAnimator? = null
    var isVibrationEnabled = false

    var vibrator: Vibrator? = null

    lateinit var audioManager: AudioManager
    var currentVolume = 0

    companion object {
        /**
         * Lives in the companion, so it outlives this fragment instance. 0 is read as "nothing
         * saved", and onCreateView then falls back to the system music volume.
         */
        var savedVolume = 0
    }


    /**
     * The no-argument constructor binds to the looper of the thread that creates the fragment.
     * timerRunnable is posted here and removed in onDestroyView.
     */
    val handler = Handler()

    /**
     * Uses a safe call, so a runnable that fires after the player was nulled does nothing.
     */
    val timerRunnable: Runnable = Runnable {
        mediaPlayer?.start() // start playback once the delay has passed
    }

    /**
     * Both flags are recomputed in bindSoundDetails from MainActivity.selectedIndex and choose the
     * enabled or disabled arrow icons.
     */
    var hasPrevious = true
    var hasNext = true
    // endregion

    // region OnCreate & OnCreateView

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Initialize Vibrator and AudioManager
        vibrator =
            context.getSystemService(android.content.Context.VIBRATOR_SERVICE) as Vibrator
        // onAttach runs before onCreateView, so this lateinit is ready when the volume seek bar is
        // set up.
        audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If MainActivity.currentSound is null, the !! throws and the catch pops back to
        // homeFragment. soundItem then stays null, which bindSoundDetails and preparePlayer both
        // check.
        try {
            val category: CategoriesResponseItem? = MainActivity.currentCategory
            soundItem = MainActivity.currentSound!!
        } catch (E: Exception) {
            findNavController().popBackStack(R.id.homeFragment, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout and bind views
        _binding = FragmentWelneRiaBinding.inflate(inflater, container, false)
        prankDatabase = (requireContext().applicationContext as StickersApplication).prankDatabase!!

        val imageTouchListener = SoundTouchListener(this)

        binding.soundImage.setOnTouchListener(imageTouchListener)

        // Set the SeekBar listener for volume
        val volumeChangeListener = VolumeSeekBarListener(this)
        binding.volumeSeekBar.setOnSeekBarChangeListener(volumeChangeListener)

        // Set up navigation click listeners
        binding.backIV.setOnClickListener(SoundNavClickListener(this, 1))
        // Registered with viewLifecycleOwner, so the callback is dropped when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, SoundBackPressCallback(this)
        )

        // Set up play/pause click listeners
        binding.playPauseIV.setOnClickListener(SoundPlayClickListener(this, 0))
        binding.timerOff.setOnClickListener(SoundLoopClickListener(this, 1))
        binding.timer15s.setOnClickListener(SoundControlClickListener(this, 2))
        binding.timer30s.setOnClickListener(SoundNavClickListener(this, 2))
        binding.timer1m.setOnClickListener(SoundPlayClickListener(this, 1))
        binding.timer2m.setOnClickListener(SoundLoopClickListener(this, 2))
        binding.timer5m.setOnClickListener(SoundControlClickListener(this, 3))
        binding.favoriteIV.setOnClickListener(SoundNavClickListener(this, 3))
        binding.previousIV.setOnClickListener(SoundControlClickListener(this, 0))
        binding.nextIV.setOnClickListener(SoundNavClickListener(this, 0))
        binding.progressBar.setOnClickListener(ConsumeClickListener(0))
        binding.loopSwitch.setOnClickListener(SoundLoopClickListener(this, 0))
        binding.vibrationSwitch.setOnClickListener(SoundControlClickListener(this, 1))

        // Show the details of the selected sound
        bindSoundDetails()

        // Initialize volume seek bar
        try {
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            binding.volumeSeekBar.max = maxVolume

            // This local shadows the currentVolume field, and the field is not written here.
            // Example: savedVolume 7 gives progress 7. savedVolume 0 gives the stream's current
            // volume.
            val currentVolume = if (savedVolume != 0) {
                savedVolume
            } else {
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            }
            binding.volumeSeekBar.progress = currentVolume
        } catch (e: Exception) {
        }

        // Exactly one ad container stays visible. When maxRetries equals 2, the native frame is
        // hidden and a banner is shown. Otherwise the banner container is hidden and a native ad
        // is shown.
        if (AdConfig.maxRetries == 2) {
            binding.nativeFrameLayout.gone()
            val adView = BannerAdManager.adView
            BannerAdManager.showAd(
                5, requireContext(), binding.bannerContainer, false
            )
        } else {
            binding.bannerContainer.gone()
            val adView4 = NativeAdManager.nativeAd
            NativeAdManager.showNativeAd(
                AdConfig.maxRetries, requireContext(), binding.nativeFrameLayout, false
            )
        }

        return binding.root
    }

    // endregion

    // region Media Player Handlers

    fun pausePlayback() {
        // The icon switches to play even when mediaPlayer is null. The pause call is skipped in
        // that case.
        binding.playPauseIV.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(), R.drawable.play_ic
            )
        )
        mediaPlayer?.pause()
    }

    fun setTimerDelay(delayOption: String) {
        // Maps a timer label to milliseconds, and any unknown label gives 0. For example, "2m"
        // gives 120000, so timerRunnable starts playback two minutes after this call.
        delayMillis = when (delayOption) {
            "Off" -> 0L
            "30s" -> 30000L
            "15s" -> 15000L
            "5m" -> 300000L
            "2m" -> 120000L
            "1m" -> 60000L
            else -> 0L
        }

        // Start timer if delay is set
        if (delayMillis > 0) {
            // With a non-zero delay, this needs mediaPlayer to be non-null. Playback is paused,
            // the pause icon is shown, and the delayed start is posted.
            if (mediaPlayer!!.isPlaying) {
                pausePlayback() // Pause music during countdown
            }
            binding.playPauseIV.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(), R.drawable.pause_ic
                )
            )
            handler.postDelayed(timerRunnable, delayMillis)
        }
    }

    fun updateFavoriteIcon() {
        // Needs a non-null soundItem. The icon mirrors its isFavorite flag.
        binding.favoriteIV.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(),
                if (soundItem!!.isFavorite) R.drawable.favorite_selected else R.drawable.favorite_unselected
            )
        )
    }

    fun updateTimerTextColors() {
        // Puts all six timer labels back to blue_light text on a transparent background.
        binding.timer15s.setTextColor(requireContext().getColor(R.color.blue_light)) // default text
        binding.timer15s.setBackgroundColor(requireContext().getColor(android.R.color.transparent)) // default

        binding.timer1m.setTextColor(requireContext().getColor(R.color.blue_light)) // default text
        binding.timer1m.setBackgroundColor(requireContext().getColor(android.R.color.transparent)) // default
        binding.timer2m.setTextColor(requireContext().getColor(R.color.blue_light)) // default text
        binding.timer2m.setBackgroundColor(requireContext().getColor(android.R.color.transparent)) // default
        binding.timer30s.setTextColor(requireContext().getColor(R.color.blue_light)) // default text
        binding.timer30s.setBackgroundColor(requireContext().getColor(android.R.color.transparent)) // default
        binding.timer5m.setTextColor(requireContext().getColor(R.color.blue_light)) // default text
        binding.timer5m.setBackgroundColor(requireContext().getColor(android.R.color.transparent)) // default
        binding.timerOff.setTextColor(requireContext().getColor(R.color.blue_light)) // default text
        binding.timerOff.setBackgroundColor(requireContext().getColor(android.R.color.transparent)) // default
    }

    fun bindSoundDetails() {
        // A null soundItem here means onCreate has already started navigating home, so nothing is
        // bound.
        if (soundItem == null) return
        try {
            binding.appBarTitle.text = soundItem!!.soundName
        } catch (E: Exception) {
        }


        // An empty name falls back to the category name plus the 1-based index. For example,
        // category "Animals" at index 2 gives "Animals 3". With no category name, it gives "Ranked
        // 3".
        if (soundItem!!.soundName == "") {
            binding.appBarTitle.text = "${MainActivity.currentCategory?.categoryName} ${MainActivity.selectedIndex + 1}"
            if (MainActivity.currentCategory?.categoryName == null) {
                binding.appBarTitle.text = "Ranked ${MainActivity.selectedIndex + 1}"
            }
        }

        // The placeholder is shown while the icon loads and stays if loading fails.
        Glide.with(binding.soundImage).load(soundItem!!.icon)
            .apply(RequestOptions().placeholder(R.drawable.placeholder2).error(R.drawable.placeholder2)).centerCrop()
            .into(binding.soundImage)

        hasPrevious = MainActivity.selectedIndex != 0
        // Compares against the last index of soundList. With 5 sounds, index 4 gives false. If
        // soundList is null, the right side is null, so the comparison is true and next stays
        // enabled.
        hasNext = MainActivity.selectedIndex != (MainActivity.soundList?.size?.minus(1))

        binding.previousIV.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(), if (hasPrevious) R.drawable.previous_ic else R.drawable.previous_disabled
            )
        )
        binding.nextIV.setImageDrawable(
            AppCompatResources.getDrawable(
                requireContext(), if (hasNext) R.drawable.next_ic else R.drawable.next_diabled
            )
        )
        updateFavoriteIcon()
    }

    /**
     * Releases any earlier player first, so at most one MediaPlayer is held by this fragment at a
     * time.
     */
    fun preparePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
        // With no sound (onCreate is already going back to home) no player is made.
        if (soundItem == null) return

        mediaPlayer = MediaPlayer().apply {
            // Configure AudioAttributes
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC) // For music content
                .build()
            setAudioAttributes(audioAttributes)
            // Exceptions from setDataSource and prepareAsync land in this catch.
            try {// Prepare the MediaPlayer asynchronously
                // Preparation is asynchronous. Once prepared, playback is handled by
                // SoundPreparedListener, not here.
                setDataSource(soundItem!!.soundUrl) // Ensure soundUrl is a valid URL or local URI
                prepareAsync()
                setOnPreparedListener(SoundPreparedListener(this@WelneRiaFragment))
            } catch (e: Exception) {
                // On failure the loading spinner is hidden and a long Snackbar is shown. The
                // unprepared player object is still assigned to mediaPlayer.
                binding.progressBar.gone()
                Snackbar.make(
                    binding.root, "Audio File is corrupted.", Snackbar.LENGTH_LONG
                ).show()
            }
        }
    }




    /**
     * Re-checks its conditions every 128 ms and vibrates for 128 ms each time, so pulses run back
     * to back while sound plays with vibration enabled. The loop ends at the first check after
     * playback stops, the switch is turned off or the player is nulled. Each step launches a new
     * coroutine on the main dispatcher.
     */
    fun startVibrationLoop() {
        if (mediaPlayer != null && isVibrationEnabled && mediaPlayer!!.isPlaying) {
            CoroutineScope(Dispatchers.Main).launch {
                vibrator?.vibrate(VibrationEffect.createOneShot(128, VibrationEffect.DEFAULT_AMPLITUDE))
                delay(128)
                startVibrationLoop()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the pending runnable means a timer set before the view went away cannot fire
        // against this fragment later.
        handler.removeCallbacks(timerRunnable)
        mediaPlayer?.release() // Clean up resources
        mediaPlayer = null
    }

    override fun onPause() {
        super.onPause()
        // Copies the currentVolume field into the companion, so the next onCreateView restores it
        // instead of the system volume. A value of 0 falls back to the system volume.
        savedVolume = currentVolume
    }
    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, because the error path of preparePlayer touches binding.
        preparePlayer()
    }
}
