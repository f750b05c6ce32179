/*
 * Turns taps from many screens into one shared listener: each instance holds a target object and
 * an integer tag, and onClick picks the branch for that tag and casts target to the type that
 * branch expects. Branches cover opening policy pages, moving between navigation destinations,
 * picking images, checking permissions, saving a bitmap, loading a rewarded ad and starting a
 * purchase. Some branches read static state held elsewhere: the cropped bitmap, the selected pack
 * and the promo product details. A tag paired with a target of a different type throws
 * ClassCastException at the first cast, so the two must be chosen together when the listener is
 * created.
 */
package app.home

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ads.AdConfig
import app.telvidex.RewardAdCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import app.telvidex.StickerAddedDialog
import app.billing.BillingManager
import app.emoji.support.MergeEmojiCoroutine
import app.permissions.ReadExternalStorageListener
import app.permissions.ReadMediaImagesListener
import app.permissions.ReadMediaPermissionsListener
import app.player.ControlsView
import com.fp.stickerbox.R
import app.util.BitmapSaver
import com.fp.stickerbox.prank.create.CreateFragment
import com.fp.stickerbox.prank.create.CreateSoundDetFragment
import com.fp.stickerbox.prank.emojimerge.EmojiMerge
import com.fp.stickerbox.prank.emojimerge.newemoji.NewEmojiCreated
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.AutomaticCropActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.FreeHandCroppingActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.StickerEditorActivity
import com.fp.stickerbox.ui.stickers_ui.fragments.ClaimGiftFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.CustomStickersBaseFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.ExitFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.HowTousetwoFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.MyStickersFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.SpecialGiftFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.SpecialOfferFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.SplashFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.WelcomeFragment
import com.fp.stickerbox.ui.stickers_ui.search_stickers.SearchStickersActivity
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.elrivik.backgrounderaser.tenor.gifs.search.activity.GifsLoadingActivity
import kotlinx.coroutines.launch

// Shared click listener: tag selects which action runs on target.
class ClickRouter(val target: Any, val tag: Int) : View.OnClickListener {
    /**
     * The view argument is never read, so the result depends only on the tag and target given at
     * construction.
     */
    override fun onClick(v: View?) {
        // Any tag not matched below, including negative values and values above 17, falls to the
        // last branch and treats target as a SearchStickersActivity.
        when (tag) {
            0 -> (target as HomeAdapter.NewOfferHolder).openUrl("https://policies.example/terms-of-services-for-subscriptions.html")
            1 -> (target as CreateFragment).findNavController().navigate(R.id.createSoundDetFragment)
            2 -> {
                val fragment = target as CreateSoundDetFragment
                fragment.mode = "record"
                // The name is taken only when the trimmed text is non-blank, but the untrimmed
                // text is what gets stored; an input of "  bell " keeps its spaces.
                if (fragment.binding!!.inputField.text.toString().trim().isNotEmpty()) {
                    fragment.soundName = fragment.binding!!.inputField.text.toString()
                }
                fragment.findNavController().navigate(R.id.recordSoundFragment)
            }

            3 -> {
                val fragment = target as EmojiMerge
                // Both views must hold text before merging runs; if either is empty, only a short
                // snackbar is shown on the fragment's root view.
                if (fragment.binding!!.titleView.text.toString().isNotEmpty() && fragment.binding!!.subtitleView.text.toString().isNotEmpty()) {
                    // Launched in the fragment's lifecycle scope, so the merge work is cancelled
                    // when that lifecycle is destroyed.
                    fragment.lifecycleScope.launch { MergeEmojiCoroutine(fragment) }
                } else Snackbar.make(fragment.binding!!.root, "Please select any two emojis.", Snackbar.LENGTH_SHORT)
                    .show()
            }

            4 -> {
                val fragment = target as NewEmojiCreated
                // Android 13 and newer ask for the media permissions, older versions for storage
                when (Build.VERSION.SDK_INT) {
                    // This branch matches API 33 exactly and asks for one permission; API 34 and
                    // above fall to the next branch.
                    Build.VERSION_CODES.TIRAMISU -> Dexter.withContext(fragment.requireContext())
                        .withPermission("android.permission.READ_MEDIA_IMAGES")
                        .withListener(ReadMediaImagesListener(fragment)).check()
                    in Build.VERSION_CODES.UPSIDE_DOWN_CAKE..Int.MAX_VALUE -> Dexter.withContext(fragment.requireContext())
                        .withPermissions(
                            "android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                        )
                        .withListener(ReadMediaPermissionsListener(fragment)).check()
                    else -> Dexter.withContext(fragment.requireContext())
                        .withPermission("android.permission.READ_EXTERNAL_STORAGE")
                        .withListener(ReadExternalStorageListener(fragment)).check()
                }
            }
            5 -> {
                val activity = target as AutomaticCropActivity

                val intent = Intent(Intent.ACTION_PICK, null)
                intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*"
                )
                // The picked image returns through the activity's result callback under its own
                // pickRequestCode, which lets the activity tell this result apart from others.
                activity.startActivityForResult(intent, activity.pickRequestCode)
            }
            6 -> {
                Log.v("ffnet", "flip the view")
                (target as ControlsView).setControlsVisibility(false)
            }
            7-> {
                val activity = target as StickerEditorActivity
                // The bitmap comes from a static field on the cropping screen, so it is whatever
                // was last cropped, not something owned by this editor instance.
                if (FreeHandCroppingActivity.croppedBitmap != null) {
                    BitmapSaver(activity.applicationContext).save(
                        FreeHandCroppingActivity.croppedBitmap)
                    Toast.makeText(
                        activity.applicationContext,
                        R.string.save_success,
                        Toast.LENGTH_SHORT
                    ).show()
                } else Toast.makeText(
                    activity.applicationContext,
                    R.string.no_pic_neededSave,
                    Toast.LENGTH_SHORT
                ).show()
            }
            8 -> (target as StickerAddedDialog).dismiss()
            9 -> {
                // If navigation throws, for example when the current destination cannot reach
                // navigation_home, the exception is caught and the tap has no visible effect.
                try {
                    (target as ClaimGiftFragment).findNavController().navigate(R.id.navigation_home);
                } catch (ex: Exception) {
                }
            }
            10 -> {
                val fragment = target as CustomStickersBaseFragment
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        GifsLoadingActivity::class.java)
                )
                // Called right after startActivity so that the fade animations apply to this
                // transition and not the default one.
                fragment.requireActivity()
                    .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }
            11 -> (target as ExitFragment).findNavController().navigateUp()
            12 -> {
                try {
                    // Marking the guide as shown comes before opening the pack, so the flag is
                    // saved even if the next line throws.
                    val spf = (target as HowTousetwoFragment).requireActivity().getSharedPreferences("STICKERS_SPF", Context.MODE_PRIVATE)
                    spf.edit().putString("howToShown", "true").apply()
                    // The `!!` throws when no pack is selected; the catch below absorbs it,
                    // leaving only the preference write done.
                    target.openPackDetails(DashboardActivity.selectedPack!!);
                } catch (ex: Exception) {
                }
            }
            13 -> {
                val fragment = target as MyStickersFragment
                val viewModel = fragment.viewModel
                // The "my" argument is passed to the view model's fetch together with the
                // fragment's database and context.
                viewModel.fetchStickerPacks(fragment.database, fragment.requireContext(), "my")
            }
            14 -> {
                val fragment = target as SpecialGiftFragment

                // Only the "giftIcon" source leads to the ad flow; any other value, including
                // null, navigates to the lucky card screen.
                when (fragment.from) {
                    "giftIcon" -> {
                        val context = fragment.requireContext()

                            // The dialog and ad load run only while adManager is null; when it is
                            // set, this branch does nothing.
                            if (fragment.adManager == null) {
                                fragment.dialog =
                                    Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
                                fragment.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                // The timer dialog cannot be dismissed by back or an outside tap,
                                // so RewardAdCallback is left to close it once the load ends.
                                fragment.dialog?.setCancelable(false)
                                fragment.dialog?.setContentView(R.layout.layout_ad_timer_dialog)
                                fragment.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                if (!fragment.requireActivity().isDestroyed) {
                                    if (!fragment.requireActivity().isDestroyed) {
                                        fragment.dialog?.show()
                                    }
                                }
                                // The callback is built with the fragment, so the load result is
                                // handled against this fragment's dialog and state.
                                val callback = RewardAdCallback(fragment)
                                RewardedInterstitialAd.load(context, AdConfig.rewardedAdId,
                                    AdRequest.Builder().build(), callback)
                            }
                    }

                    else -> {
                        fragment.findNavController().navigate(R.id.luckyCardFragment)
                    }
                }
            }
            15 ->{
                val fragment = target as SpecialOfferFragment

                // The purchase flow starts only after promo product details have been loaded into
                // BillingManager; until then, taps do nothing.
                if (BillingManager.detailsPromo != null) {
                    BillingManager.launchPurchaseFlow(fragment.requireActivity(), BillingManager.detailsPromo!!)
                }
            }
            // The splash and welcome screens open the same page through their own openUrl methods.
            16 -> (target as SplashFragment).openUrl("https://policies.example/app-info.html")
            17 -> (target as WelcomeFragment).openUrl("https://policies.example/app-info.html")
            else -> (target as SearchStickersActivity).onBackPressed()
        }
    }
}
