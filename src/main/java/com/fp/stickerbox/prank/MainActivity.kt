/*
 * Builds the shell of the prank screens: it inflates the layout, wires the bottom navigation and
 * the emoji-merge button, and lets a listener react to each navigation destination change.
 * MentionEvent posts on the default EventBus toggle the ads strip, but only while the activity is
 * started. The companion fields hold playback and selection state that any screen can read or
 * write for the life of the process.
 */
package com.fp.stickerbox.prank

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ActivityMainBinding
import callbacks.DestinationVisibilityListener
import callbacks.MultiListener
import com.fp.stickerbox.R
import com.fp.stickerbox.prank.api.response.CategoriesResponseItem
import com.fp.stickerbox.prank.api.response.SoundsResponseItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Host of the prank side: choose categories, categories home, sounds, player, create, favourites,
 * top ranked and emoji merge, with the bottom nav of the four tabs.
 */
class MainActivity : AppCompatActivity() {

    var binding: ActivityMainBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.navView.setOnItemSelectedListener(MultiListener(this, 0))
        findViewById<View>(R.id.emojiMergeIV)!!.setOnClickListener {
            getNavController().navigate(R.id.emojiMerge)
        }
        getNavController().addOnDestinationChangedListener(DestinationVisibilityListener(this))
    }

    /**
     * Finds the NavHostFragment on every call; the cast throws if that id holds no
     * NavHostFragment.
     */
    fun getNavController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_prank) as NavHostFragment).navController

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so events posted while the activity is
        // stopped are not delivered to it. EventBus rejects a second registration of the same
        // subscriber, and this pairing keeps each registration matched by one unregistration.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /** The tab screens ask for the ads strip once their list holds something. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMentionEvent(event: MentionEvent) {
        // Runs on the main thread because of ThreadMode.MAIN, so the view can be changed directly.
        binding?.adsLL?.visibility = if (event.show) View.VISIBLE else View.GONE
    }

    class MentionEvent(val show: Boolean)

    companion object {
        var isPlaying = false
        var currentCategory: CategoriesResponseItem? = null
        /**
         * Reads and writes currentCategory, so setting either name changes what both return.
         */
        var selectedCategory: CategoriesResponseItem?
            get() = currentCategory
            set(value) {
                currentCategory = value
            }
        var currentSound: SoundsResponseItem? = null
        var selectedIndex = 0
        var soundList: List<SoundsResponseItem>? = null
    }
}
