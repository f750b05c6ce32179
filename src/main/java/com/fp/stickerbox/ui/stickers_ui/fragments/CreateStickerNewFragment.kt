/*
 * Shows a two-column grid of sticker slots whose state lives in the companion object. That state
 * outlives any single fragment instance and is shared with CustomStickersBaseFragment, which reads
 * pickedCount, sourceType and selectedPack and writes slotPosition. On first creation the fragment
 * fills 30 blank slots and makes a random 16-character session id, and later creations reuse both.
 * Each creation also shows an ad, asks for the image-read permission that suits the Android
 * version and binds a StickersAdapter over the shared slot list. onResume hands that list back to
 * the adapter and redraws, so the grid matches the list's current contents on return.
 */
package com.fp.stickerbox.ui.stickers_ui.fragments

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.fp.stickerbox.R
import com.fp.stickerbox.data_class.StickerPack
import app.databinding.RecyclerContainerBinding
import app.home.ClickDispatcher
import app.home.StickersAdapter
import app.telvidex.CustomStickersOpener
import app.ads.BannerAdManager
import app.ads.AdConfig
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBindings
import java.util.Random

class CreateStickerNewFragment : Fragment() {
    private var binding: RecyclerContainerBinding? = null
    private lateinit var createStickerAdapter: StickersAdapter

    /**
     * These are static, so a second visit to this screen sees the slots, session id and counters
     * left by the first.
     */
    companion object {
        var selectedPack: StickerPack? = null
        @JvmField var pickedCount: Int = 0
        /**
         * Filled with 30 blank entries on first creation; whether it is empty decides whether that
         * setup runs again.
         */
        val stickerSlots = ArrayList<String>()
        /**
         * Stays blank until the first onCreateView, and is not regenerated by later creations
         * while stickerSlots is non-empty.
         */
        var sessionId: String = ""
        var sourceType: String = ""
        /** The slot the user tapped, filled by the next saved sticker. */
        var slotPosition: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_create_sticker_new, container, false)

        // Every listed child view must exist, otherwise fail naming the missing id
        fun <T : View> requiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        requiredView<AppCompatTextView>(R.id.addTV)
        requiredView<ShimmerFrameLayout>(R.id.banner_Ad_shimmer_view)
        val bannerContainer = requiredView<FrameLayout>(R.id.banner_container)
        val stickersRecycler = requiredView<RecyclerView>(R.id.createStickersRV)
        val doneText = requiredView<AppCompatTextView>(R.id.doneTV)
        requiredView<TextView>(R.id.loading_tv_)
        binding = RecyclerContainerBinding(
            view as ConstraintLayout,
            bannerContainer,
            stickersRecycler,
            doneText
        )
        BannerAdManager.showAd(
            AdConfig.appOpenOnResume,
            requireContext(),
            binding!!.frameContainer,
            false
        )

        // The setup runs only when the list is empty, so the slot count and session id are made
        // once; if the list were ever cleared, the next creation would make a new id.
        if (stickerSlots.isEmpty()) {
            repeat(30) { stickerSlots.add("") }

            // Each of the length characters is drawn independently from the 62-character alphabet,
            // so the default of 16 yields one of 62^16 possible strings.
            fun generateSessionId(length: Int = 16): String {
                val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
                val random = Random()
                val sb = StringBuilder(length)
                for (i in 0 until length) {
                    sb.append(chars[random.nextInt(chars.length)])
                }
                return sb.toString()
            }

            sessionId = generateSessionId()  // store as a field like stickerSlots
        }


        // Android 13 (TIRAMISU) split media access, so READ_MEDIA_IMAGES is requested from that
        // version on and READ_EXTERNAL_STORAGE below it. The distinct codes 101 and 100 let the
        // activity's result handling tell which request was made. The request is repeated on every
        // view creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                101
            )
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                100
            )
        }
        createStickerAdapter = StickersAdapter(stickerSlots, CustomStickersOpener(this))

        // Show 2 columns for sticker look
        val layoutManager = GridLayoutManager(requireContext(), 2)
        // A GridLayoutManager with span count 2 lays out each slot as one cell, filling two per
        // row, so the 30 slots take 15 rows.
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.adapter = createStickerAdapter

        binding!!.titleView.setOnClickListener(ClickDispatcher(this, 13))
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // The guard skips the refresh while the list is unfilled. notifyDataSetChanged redraws
        // every slot because the adapter is not told which ones changed.
        if (stickerSlots.isNotEmpty()) {
            createStickerAdapter.stickers = stickerSlots
            createStickerAdapter.notifyDataSetChanged()
        }
    }


}
