/*
 * Dispatches a click to one of sixteen behaviours selected by an integer code, casting the stored
 * target to the screen type that code expects; a wrong pairing throws ClassCastException. The
 * branches open external pages or store screens, reload lists after a connection failure, navigate
 * back or forward, share a generated emoji image, start a weekly purchase, and drive image
 * cropping: code 8 hands a cropped bitmap to a crop processor whose results go back to the
 * activity, and code 10 starts a square crop of a picked file. Any code above 14 opens the
 * subscription terms page.
 */
package app.home

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import crop.CropBuilder
import executors.TaskExecutors
import image.BitmapCache
import image.BitmapSource
import options.CropConfig
import tasks.OnFailureListener
import tasks.OnSuccessListener
import androidx.navigation.fragment.findNavController
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.prank.choosecats.ChooseCategoriesFragment
import com.fp.stickerbox.prank.create.CreateSoundDetFragment
import com.fp.stickerbox.prank.create.RecordSoundFragment
import com.fp.stickerbox.prank.emojimerge.newemoji.NewEmojiCreated
import com.fp.stickerbox.prank.home.HomeFragment
import com.fp.stickerbox.prank.utils.Extensions
import com.fp.stickerbox.prank.welcome.WelcomePrankFragment
import com.fp.stickerbox.subscription.BillingActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.AutomaticCropActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.gif_stickers.GifMediaPlayerActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.FreeHandCroppingActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.StickerEditorActivity
import com.fp.stickerbox.ui.stickers_ui.fragments.HomeNewFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.LuckyCardFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.PrivacyPolicyFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.SplashFragment
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageView
import com.theartofdev.edmodo.cropper.CropImageOptions
import app.billing.BillingManager
import java.io.File
import java.io.FileOutputStream

class MultiClickListener2(private val target: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (action) {
            0 -> {
                val viewHolder = target as HomeAdapter.NewOfferHolder

                try {
                    // The flag is set before the store intent starts, so it is already in place
                    // when the app goes to the background.
                    StickersApplication.skipNextForegroundAd = true
                    val uri = "https://play.google.com/store/account/subscriptions".toUri()
                    val intent =
                        Intent(Intent.ACTION_VIEW, uri)
                    // If no app can handle the view intent, startActivity throws and the empty
                    // catch drops it, so the tap does nothing.
                    viewHolder.adapter.activity.startActivity(intent)
                } catch (e: Exception) {
                }
            }

            1 -> {
                val fragment = target as ChooseCategoriesFragment
                // Retry after a failed load: the shimmer placeholder is shown and the error and
                // list views hidden before loadCategories runs; binding must be non-null or the !!
                // throws.
                Extensions.visible(fragment.binding!!.shimmerRecyclerView)
                Extensions.invisible(fragment.binding!!.noConnectionLayout)
                Extensions.invisible(fragment.binding!!.swipeRefreshLayout)
                fragment.loadCategories()
            }

            2 -> {
                val fragment = target as CreateSoundDetFragment
                // Codes 2 and 3 both pop one destination off the fragment's navigation back stack.
                fragment.findNavController().navigateUp()

            }

            3 -> {
                val fragment = target as RecordSoundFragment
                fragment.findNavController().navigateUp()

            }

            4 -> {
                val fragment = target as NewEmojiCreated
                try {
                    // externalCacheDir is null when external storage is unavailable; the !! then
                    // throws and the catch below logs it.
                    val mFolder = fragment.requireActivity().externalCacheDir!!.absolutePath
                    // The same file name is used on each tap, so each share overwrites the
                    // previous image.
                    val mPath = mFolder + File.separator + "image.png"
                    val mFileImage = File(mPath)
                    val outputStream = FileOutputStream(mFileImage)
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    Extensions.generatedEmoji?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    outputStream.flush()
                    outputStream.close()

                    // Create an intent to share the file
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "image/png"

                    // getUriForFile needs a provider declared with this package-based authority
                    // whose paths cover the external cache, or it throws IllegalArgumentException.
                    shareIntent.putExtra(
                        Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(
                            fragment.requireContext(),
                            "${fragment.requireActivity().packageName}.fileprovider",
                            mFileImage
                        )
                    )

                    // The chooser lists every app that accepts an image/png send.
                    fragment.startActivity(Intent.createChooser(shareIntent, "Share via"))
                } catch (e: Exception) {
                    // Handle exceptions, if any
                    Log.d("Error", "Exception: ${e.message}")
                }

            }

            5 -> {
                val fragment = target as HomeFragment
                // The fixed URL is opened by the fragment's own openUrl.
                fragment.openUrl("https://policy.example/privacy.html")
            }

            6 -> {
                val fragment = target as WelcomePrankFragment
                // Without loaded weekly product details the click does nothing.
                if (BillingManager.detailsNewWeekly != null) {
                    BillingManager.launchPurchaseFlow(
                        fragment.requireActivity(),
                        BillingManager.detailsNewWeekly!!
                    )
                }
            }

            7 -> {
                val fragment = target as BillingActivity
                // Closes the billing screen and returns to whatever activity is below it in the
                // task.
                fragment.finish()
            }

            8 -> {
                val fragment = target as AutomaticCropActivity
                // Without a picked image only a hint is shown and no processing happens.
                if (fragment.selectedImage == null) {
                    Toast.makeText(
                        fragment.applicationContext,
                        R.string.please_select_picture,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val options = CropConfig(0, true)
                    // A new processor is built on every click and stored on the activity,
                    // replacing any earlier one.
                    fragment.cropProcessor = CropBuilder(BitmapCache.get()).build(options)
                    // When croppedBitmap is null no segmentation runs.
                    if (fragment.croppedBitmap != null) {
                        // Segment the cropped bitmap and attach the success and failure listeners
                        val subjectForegroundImage = BitmapSource()
                        val m = fragment.croppedBitmap!!
                        val width = m.width
                        val height = m.height
                        subjectForegroundImage.bitmap = m
                        subjectForegroundImage.dimensions.width = width
                        subjectForegroundImage.dimensions.height = height
                        // process returns a nullable task; when it is null no listeners are
                        // attached, otherwise both callbacks are delivered on the main executor.
                        val d = fragment.cropProcessor?.process(subjectForegroundImage)
                        if (d != null) {
                            // The screen itself takes the cut-out, or the failure.
                            d.addListener(
                                OnSuccessListener(
                                    TaskExecutors.instance.mainExecutor, fragment
                                )
                            )
                            d.addListener(
                                OnFailureListener(
                                    TaskExecutors.instance.mainExecutor, fragment
                                )
                            )
                        }
                    }
                    Toast.makeText(
                        fragment.applicationContext,
                        R.string.cut_success,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            9 -> {
                val fragment = target as GifMediaPlayerActivity
                // Delegates to the activity's back handling, as if the system back button were
                // pressed.
                fragment.onBackPressed()
            }

            10 -> {
                val fragment = target as FreeHandCroppingActivity
                // cropShape is set to "square" before the null check, so it changes even when no
                // crop starts.
                fragment.cropShape = "square"
                // A null imagePath gives a null uri, and the branch then only sets cropShape.
                val uri = if (fragment.imagePath != null) {
                    val file = File(fragment.imagePath!!)
                    Uri.fromFile(file)
                } else {
                    null
                }
                if (uri != null) {
                    try {
                        // These options request a square crop: a rectangle locked to a 1:1 ratio,
                        // with guidelines shown while touching.
                        val options =
                            CropImageOptions().apply {
                                guidelines =
                                    CropImageView.Guidelines.ON_TOUCH
                                cropShape =
                                    CropImageView.CropShape.RECTANGLE
                                aspectRatioX = 1
                                aspectRatioY = 1
                                fixAspectRatio = true
                                validate()
                                validate()
                            }

                        // The crop screen reads its source uri and options from the bundle stored
                        // under these keys.
                        val intent = Intent().apply {
                            setClass(fragment, CropImageActivity::class.java)
                            putExtra(
                                "CROP_IMAGE_EXTRA_BUNDLE",
                                Bundle().apply {
                                    putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri)
                                    putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                                }
                            )
                        }

                        // The cropped result comes back to the activity's onActivityResult with
                        // request code 203.
                        fragment.startActivityForResult(intent, 203)

                    } catch (e: Exception) {
                    }
                }

            }

            11 -> {
                val fragment = target as StickerEditorActivity
                val i = Intent(fragment,
                    FreeHandCroppingActivity::class.java)
                // Opens the freehand cropping screen without extras.
                fragment.startActivity(i)
            }


            12 -> {
                val fragment = target as HomeNewFragment
                // Same retry pattern as code 1, but for the home content and loadContent.
                fragment.binding!!.shimmerRecyclerView.visibility = View.VISIBLE
                fragment.binding!!.noConnectionLayout.visibility = View.INVISIBLE
                fragment.binding!!.swipeRefreshLayout.visibility = View.INVISIBLE
                fragment.loadContent()
            }

            13 -> {
                val fragment = target as LuckyCardFragment
                fragment.findNavController()
                    .navigate(R.id.claimGiftFragment, null, null)
            }

            14 -> {
                val fragment = target as PrivacyPolicyFragment
                fragment.findNavController()
                    .navigate(R.id.welcomeFragment, null, null)
            }

            else -> {
                // Every code above 14 reaches this branch and expects a SplashFragment.
                val fragment = target as SplashFragment
                fragment.openUrl(
                    "https://terms.example/subscription-terms.html",
                )
            }

        }
    }

}
