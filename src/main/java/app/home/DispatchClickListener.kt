/*
 * Routes clicks from many screens through one listener: the constructor pairs a target object with
 * an integer action, and onClick casts target to the type that action expects and runs that
 * screen's behaviour there. Branches read and write shared static state, such as the
 * StickersApplication flags, ActivityState, FreeHandCroppingActivity.croppedBitmap,
 * StickerContentProviderServer.stickerPackList and the BillingManager details. Each branch is
 * independent, so adding a screen means adding a new action number and its cast.
 */
package app.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import app.ads.AdConfig
import app.billing.BillingManager
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.prank.create.CreateSoundDetFragment
import com.fp.stickerbox.prank.emojimerge.EmojiMerge
import com.fp.stickerbox.prank.emojimerge.newemoji.NewEmojiCreated
import com.fp.stickerbox.subscription.BillingActivity
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.AutomaticCropActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.FreeHandCroppingActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.FreeHandCroppingActivityold
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.free_hand_cropping_test.CropActivity
import com.fp.stickerbox.ui.stickers_ui.fragments.AddStickerDetailsFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.CreateStickerNewFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.CustomStickersBaseFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.ExitFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.LuckyCardFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.SpecialGiftFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.SplashFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.WelcomeFragment
import com.fp.stickerbox.ui.stickers_ui.search_stickers.SearchStickersActivity
import com.fp.stickerbox.whats_stickers_related_code.content_provider.StickerContentProviderServer
import cropping.FreeHandCroppingFragment
import app.telvidex.SplashAdCallback
import state.ActivityState
import app.util.BitmapSaver
import views.RemovableView

// Shared click handler; action selects which screen's behaviour runs on target.
class DispatchClickListener(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Each branch casts target with as, so a wrong action and target pairing throws
        // ClassCastException only when the view is clicked, not at construction. Any action
        // outside 0 to 16, including negatives, falls to the else branch and needs a
        // WelcomeFragment.
        when (action) {

            0 -> {
                // The holder itself opens a fixed page through its openUrl method.
                val holder = target as HomeAdapter.NewOfferHolder
                holder.openUrl("https://app-blog.example/about.html")
            }

            1 -> {
                val adapter = target as HomeAdapter
                val context = adapter.context
                context.startActivity(Intent(context, BillingActivity::class.java))
                (context as Activity).apply {
                    overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                }
            }

            2 -> {
                val fragment = target as CreateSoundDetFragment
                // The mode is set before either launcher runs, so it already holds "image" when
                // the permission or picker result returns.
                fragment.mode = "image"
                // READ_MEDIA_IMAGES is used on API 33 (TIRAMISU) and later, and
                // READ_EXTERNAL_STORAGE below it.
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    Manifest.permission.READ_MEDIA_IMAGES
                else
                    Manifest.permission.READ_EXTERNAL_STORAGE

                // Request the read permission first; once granted, open the image picker.
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != 0) {
                    // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is
                    // held, so any other value takes this branch. Only the permission request runs
                    // here, not the picker.
                    fragment.mediaPermissionLauncher.launch(permission)
                } else {
                    // The flag is set just before the system picker takes the foreground, and only
                    // on this branch, not when permission is requested.
                    StickersApplication.skipNextForegroundAd = true
                    fragment.filePickLauncher.launch("image/*")
                }
            }

            3 -> {
                val fragment = target as EmojiMerge
                // The animation is hidden before the fragment navigates up.
                fragment.hideAnimation()
                fragment.navController.navigateUp()
            }

            4 -> {
                val fragment = target as NewEmojiCreated
                // If navController is null, the click does nothing.
                fragment.navController?.popBackStack()
            }

            5 -> {
                val activity = target as DashboardActivity
                activity.startActivity(Intent(activity, SearchStickersActivity::class.java))
            }

            6 -> {
                val activity = target as AutomaticCropActivity
                activity.onBackPressed()
            }

            7 -> {
                val context = (target as FreeHandCroppingFragment).requireContext()
                // After the as on the line above, target is smart-cast to
                // FreeHandCroppingFragment, so the fragment's startActivity is called here.
                target.startActivity(Intent(context, FreeHandCroppingActivity::class.java))
            }

            8 -> {
                val sticker = target as RemovableView
                // parent is null once the view has been removed, so a repeated click does nothing.
                // The parent must be a ViewGroup for the cast to succeed.
                if (sticker.parent != null) {
                    (sticker.parent as ViewGroup).removeView(sticker)
                }
            }

            9 -> {
                // The old cropping screen does nothing on this click.
                target as FreeHandCroppingActivityold
            }

            10 -> {
                val activity = target as CropActivity
                // Steps from here to the drawing-cache line hide the sticker handles, the text
                // border, the text child views and the background, so the captured image reflects
                // those changes.
                activity.emojiStickersList.forEachIndexed { _, sticker -> sticker.setControlItemsHidden(true) }
                activity.binding.textStickerView.hideCurrentBorder = true
                activity.binding.textStickerView.invalidate()
                activity.binding.textStickerView.removeAllViews()
                activity.binding.parentContainer.background = null
                activity.binding.parentContainer.isDrawingCacheEnabled = true
                try {
                    // drawingCache returns the container's rendered image, and createBitmap copies
                    // it. If the cache is null, createBitmap throws and the catch runs.
                    val bitmap: Bitmap = Bitmap.createBitmap(activity.binding.parentContainer.drawingCache)
                    // When the copy is recycled, nothing is saved and no toast is shown, but the
                    // activity still finishes below.
                    if (!bitmap.isRecycled) {
                        activity.binding.parentContainer.isDrawingCacheEnabled = false
                        BitmapSaver(activity.applicationContext).save(bitmap)
                        Toast.makeText(activity.applicationContext, R.string.save_success, Toast.LENGTH_SHORT).show()
                        activity.binding.parentContainer.background =
                            ResourcesCompat.getDrawable(activity.resources, R.drawable.transparent_bg, null)
                    }
                } catch (_: Exception) {
                    // The border is shown again and the return skips finish, so the screen stays
                    // open after a failed save.
                    activity.binding.textStickerView.hideCurrentBorder = false
                    Toast.makeText(activity.applicationContext, "Could not save the sticker", Toast.LENGTH_SHORT).show()
                    return
                }
                // This line is reached after a successful save and also when the bitmap was
                // recycled.
                activity.finish()
            }

            11 -> {
                val fragment = target as AddStickerDetailsFragment
                try {
                    // When validateInputs returns false, nothing else happens on this click.
                    if (fragment.validateInputs()) {
                        // If no pack is selected, the !! throws. The catch below turns that into
                        // the error toast.
                        val pack = CreateStickerNewFragment.selectedPack!!
                        // lastNameInput fills the pack name and firstNameInput fills the
                        // publisher, both trimmed.
                        pack.name = fragment.binding.lastNameInput.text.toString().trim()
                        pack.publisher = fragment.binding.firstNameInput.text.toString().trim()
                        // The messenger reads the new pack from the content provider.
                        val packs = StickerContentProviderServer.stickerPackList ?: ArrayList()
                        packs.add(com.fp.stickerbox.whats_stickers_related_code.model.StickerPack(pack))
                        StickerContentProviderServer.stickerPackList = packs
                        // Navigation happens only after the pack has been added to the provider
                        // list.
                        fragment.findNavController().navigate(R.id.uploadStickerFragment, null, null)
                    }
                } catch (_: Exception) {
                    // context is null when the fragment is detached, and then no toast is shown.
                    fragment.context?.let {
                        Toast.makeText(it, "Could not create the sticker pack", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            12 -> {
                val fragment = target as CustomStickersBaseFragment
                // The flag is set before CropActivity starts.
                ActivityState.cropStartedFromCustomStickers = true
                // A text sticker starts on an empty canvas, not on the last cut picture.
                FreeHandCroppingActivity.croppedBitmap = null
                val context = fragment.requireContext()
                fragment.startActivity(Intent(context, CropActivity::class.java))
                // The fade must follow startActivity to apply to that transition.
                fragment.requireActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            }

            13 -> {
                val fragment = target as ExitFragment
                // This finishes the hosting activity, not just the fragment.
                fragment.requireActivity().finish()
            }

            14 -> {
                val fragment = target as LuckyCardFragment
                fragment.findNavController().navigate(R.id.specialOfferFragment, null, null)
            }

            15 -> {
                val fragment = target as SpecialGiftFragment
                // Only the exact value "giftIcon" pops back. Any other value, including null,
                // navigates to the welcome screen.
                val isFromGiftIcon = fragment.from == "giftIcon"
                val navController = fragment.findNavController()
                if (isFromGiftIcon) {
                    navController.popBackStack()
                } else {
                    navController.navigate(R.id.welcomeFragment, null, null)
                }
            }

            16 -> {
                val fragment = target as SplashFragment
                // With billing connected, the splash moves on directly and no ad is shown.
                if (BillingManager.isConnected) {
                    fragment.navigateNext()
                } else {
                    try {
                        if (!BillingManager.isConnected) {
                            // Type 1 shows an interstitial and type 2 an app-open ad. Both return,
                            // leaving navigation to the ad path. Any other value leaves the when
                            // and reaches navigateNext below.
                            when (AdConfig.splashAdType) {
                                1 -> {
                                    val activity = fragment.requireActivity()
                                    fragment.showInterstitialAd(activity)
                                    return
                                }

                                2 -> {
                                    // The flag is set before the app-open ad is requested.
                                    StickersApplication.loadingDialogSuppressed = true
                                    val app = fragment.application
                                    val activity = fragment.requireActivity()
                                    app.showAppOpenAd(
                                        activity,
                                        SplashAdCallback(fragment)
                                    )
                                    return
                                }
                            }
                        }
                        fragment.navigateNext()
                    } catch (_: Exception) {
                        // Any exception while choosing or showing the ad still moves past the
                        // splash.
                        fragment.navigateNext()
                    }
                }
            }

            else -> {
                val fragment = target as WelcomeFragment
                // When the weekly product details have not loaded, the click does nothing.
                if (BillingManager.detailsNewWeekly != null) {
                    val activity = fragment.requireActivity()
                    val details = BillingManager.detailsNewWeekly!!
                    BillingManager.launchPurchaseFlow(activity, details)
                }
            }
        }
    }
}
