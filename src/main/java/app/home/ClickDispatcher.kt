/*
 * Routes a view click to one screen action, chosen by the integer kind fixed at construction, and
 * runs that action on the target passed alongside it. Each branch casts target to the one screen
 * type it expects, so a kind paired with a target of another type throws ClassCastException at
 * click time, not at construction. Many branches read or write public fields on that screen or
 * static state on CreateStickerNewFragment, AutomaticCropActivity and AppState, so that state must
 * already be set when the click arrives. Any kind not listed, negatives included, falls to the
 * sticker pack export branch at the end.
 */
package app.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.create.callbacks.RecordTimer
import app.billing.BillingManager
import app.ads.InterstitialAdManager
import app.common.AppState
import app.util.BitmapSaver
import com.android.billingclient.api.BillingFlowParams
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.data_class.Sticker
import com.fp.stickerbox.data_class.StickerPack
import com.fp.stickerbox.prank.create.CreateSoundDetFragment
import com.fp.stickerbox.prank.create.RecordSoundFragment
import com.fp.stickerbox.prank.emojimerge.newemoji.NewEmojiCreated
import com.fp.stickerbox.prank.home.HomeFragment
import com.fp.stickerbox.prank.welcome.WelcomePrankFragment
import com.fp.stickerbox.subscription.BillingActivity
import com.fp.stickerbox.ui.stickers_ui.activities.DashboardActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.AutomaticCropActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.FreeHandCroppingActivity
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.FreeHandCroppingActivityold
import com.fp.stickerbox.ui.stickers_ui.fragments.AddStickerDetailsFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.CategoriesNewFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.CreateStickerNewFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.ExitFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.LuckyCardFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.PrivacyPolicyFragment
import com.fp.stickerbox.ui.stickers_ui.fragments.UploadStickerFragment
import com.fp.stickerbox.whats_stickers_related_code.WhitelistCheck
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImageOptions
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds target and kind for the listener's whole lifetime. Neither is checked here, so a wrong
 * pairing only shows up when onClick runs.
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * The clicked view v is never read. A return inside a branch ends only the handling of this
     * one click.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // Kind 0 hands the work to the target's own perform, so a caller can supply an action
            // without adding a branch here.
            0 -> (target as Actionable).perform()
            1 -> {
                val fragment = target as CreateSoundDetFragment
                // mode becomes "import" before the permission check, so it is set even when this
                // click ends in a permission request.
                fragment.mode = "import"
                // The name is stored only if it has non-whitespace content, but the untrimmed text
                // is what gets saved. For example, " bark " keeps its spaces.
                if (fragment.binding!!.inputField.text.toString().trim().isNotEmpty()) {
                    fragment.soundName = fragment.binding!!.inputField.text.toString()
                }
                // Android 13 (TIRAMISU) and later ask for the narrower READ_MEDIA_AUDIO, and older
                // versions ask for READ_EXTERNAL_STORAGE. The same string is used for both the
                // check and the request.
                val storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_AUDIO
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        storagePermission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Without the permission only the request is launched. The picker does not
                    // open on this click, so what follows depends on how permissionLauncher
                    // handles the result.
                    fragment.permissionLauncher.launch(storagePermission)
                } else {
                    // The static flag is raised just before the picker launch, so it is already
                    // true when the app goes to the background for the picker.
                    StickersApplication.skipNextForegroundAd = true
                    fragment.audioPickLauncher.launch("audio/*")
                }
            }
            2 -> {
                val fragment = target as RecordSoundFragment
                // Kind 2 uses one button as a toggle: it starts recording while fragment.recording
                // is false and stops it while true.
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Request code 100 is what the permission result handler has to match. As in
                    // kind 1, recording does not start on this click.
                    ActivityCompat.requestPermissions(
                        fragment.requireActivity(),
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        100
                    )
                } else {
                    if (!fragment.recording) {
                        // The file name carries the time down to the second, using the pattern
                        // yyyyMMdd_HHmmss, so two starts within the same second would share one
                        // name.
                        val timeStamp =
                            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                        // filesDir is app-private storage, so writing the output file needs no
                        // storage permission.
                        val file =
                            File(fragment.requireActivity().filesDir, "recording_$timeStamp.mp3")
                        // The setters run in the order MediaRecorder requires: audio source first,
                        // then output format, then encoder and output file, all before prepare().
                        val recorder = MediaRecorder()
                        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                        recorder.setOutputFile(file.absolutePath)
                        // The fragment's fields change only after start() returns, so a failed
                        // prepare leaves recording false and the next click tries again.
                        try {
                            recorder.prepare()
                            recorder.start()
                            fragment.recording = true
                            fragment.recordedPath = file.absolutePath
                            // also stores the timer on the fragment before start() runs, so the
                            // fragment holds a reference to the running countdown.
                            RecordTimer(fragment).also { fragment.countDownTimer = it }.start()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            recorder.release()
                            Toast.makeText(
                                fragment.requireContext(),
                                "Recording could not start.",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        // This assignment sits after the try, so fragment.recorder only ever
                        // receives a recorder whose start() succeeded.
                        fragment.recorder = recorder
                        fragment.binding!!.recordIV.setImageDrawable(
                            AppCompatResources.getDrawable(
                                fragment.requireContext(),
                                R.drawable.recording
                            )
                        )
                    } else {
                        // Stopping is left entirely to the fragment. Afterwards the button goes
                        // back to the record_pre drawable.
                        fragment.stopRecording()
                        fragment.binding!!.recordIV.setImageDrawable(
                            AppCompatResources.getDrawable(
                                fragment.requireContext(),
                                R.drawable.record_pre
                            )
                        )
                    }
                }
            }
            3 -> {
                val fragment = target as NewEmojiCreated
                // navController is nullable, so when it is null the up navigation is skipped
                // without any message.
                fragment.navController?.navigateUp()
            }
            4 -> {
                val fragment = target as HomeFragment
                // Kinds 4 and 5 differ only in the target type and the URL they pass to openUrl.
                fragment.openUrl("https://terms.example/terms-of-services-for-subscriptions.html")
            }
            5 -> {
                val fragment = target as WelcomePrankFragment
                fragment.openUrl("https://policy.example/policy.html")
            }
            6 -> {
                val activity = target as BillingActivity
                // Nothing happens while billingClient is null. When it is set, its productType
                // decides whether the flow is launched here or handed to BillingManager.
                if (activity.billingClient != null) {
                    // "inapp" is the Play Billing product type for one-time products. Any other
                    // type, such as subscriptions, goes to BillingManager.launchPurchaseFlow.
                    if (activity.billingClient!!.productType == "inapp") {
                        val productDetails = activity.billingClient!!
                        Log.d("launch", productDetails.productId)
                        productDetails.oneTimePurchaseOfferDetails
                        // The billing flow takes a list even for one product, so the single
                        // ProductDetailsParams is wrapped in one.
                        val productDetailsParamsList = listOf(
                            *arrayOf(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .build()
                            )
                        )
                        // The flow is launched through BillingManager's static client, which must
                        // already be set before this click.
                        val reponseCode =
                            BillingManager.billingClient!!.launchBillingFlow(
                                activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(
                                    productDetailsParamsList
                                ).build()
                            ).responseCode
                        // Response code 0 means the flow launched. Code 3 gets the
                        // billing-unavailable message, and every other non-zero code gets the
                        // generic one. Only the launch is checked here; purchase results arrive
                        // through the billing client's purchase listener.
                        if (reponseCode != 0) {
                            var error = "Something went wrong!"
                            if (reponseCode == 3) {
                                error = "Billing Unavailable!"
                            }
                            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        BillingManager.launchPurchaseFlow(activity, activity.billingClient!!)
                    }
                }
            }
            7 -> {
                val activity = target as DashboardActivity
                // On the create-sticker screen this button jumps to home instead of popping the
                // back stack. Everywhere else it acts as a system back press. Both cases rely on
                // AppState.currentDestinationId matching the visible destination.
                if (AppState.currentDestinationId == R.id.createStickerNewFragment) {
                    activity.getNavController().navigate(R.id.navigation_home, null, null)
                } else {
                    activity.onBackPressed()
                }
            }
            8 -> {
                val activity = target as AutomaticCropActivity
                // croppedBitmap is static, so it outlives any single activity instance. Null means
                // nothing has been cropped yet.
                if (AutomaticCropActivity.croppedBitmap == null) {
                    Toast.makeText(
                        activity.applicationContext, R.string.no_pic_neededSave,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Both the saver and the toasts use the application context rather than the
                    // activity.
                    BitmapSaver(activity.applicationContext).save(AutomaticCropActivity.croppedBitmap)
                    Toast.makeText(
                        activity.applicationContext, R.string.save_success,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            9 -> {
                val activity = target as FreeHandCroppingActivity
                // shape becomes "circle" even when imagePath is null and no crop screen opens.
                activity.shape = "circle"
                // The stored path is turned into a file Uri, which is the form the crop screen
                // reads as its source.
                val file = if (activity.imagePath != null) {
                    Uri.fromFile(File(activity.imagePath!!))
                } else {
                    null
                }
                if (file != null) {
                    try {
                        // The options ask for an oval crop locked to a 1:1 ratio, so the crop area
                        // is a circle, not an ellipse. ON_TOUCH shows the guidelines only while
                        // the user is touching the crop window.
                        val options = CropImageOptions().also {
                            it.guidelines = CropImageView.Guidelines.ON_TOUCH
                            it.cropShape = CropImageView.CropShape.OVAL
                            it.aspectRatioX = 1
                            it.aspectRatioY = 1
                            it.fixAspectRatio = true
                            it.validate()
                            it.validate()
                        }
                        // The intent is built by hand with the cropper library's extra keys. The
                        // source Uri and options go inside a bundle stored under
                        // CROP_IMAGE_EXTRA_BUNDLE, not directly on the intent. The result returns
                        // to the activity with request code 203.
                        val intent = Intent()
                        intent.setClass(activity, CropImageActivity::class.java)
                        val bundle = Bundle()
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", file)
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle)
                        activity.startActivityForResult(intent, 203)
                    } catch (e: Exception) {
                    }
                }
            }
            10 -> {
                val activity = target as FreeHandCroppingActivityold
                // Opens the system image picker; the result comes back with PICK_IMAGE_REQUEST.
                activity.startActivityForResult(Intent("android.intent.action.PICK", null).apply {
                    setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                }, FreeHandCroppingActivityold.PICK_IMAGE_REQUEST)
            }
            11 -> {
                val fragment = target as AddStickerDetailsFragment
                // sourceType is static and set before navigating, so it is already in place when
                // the destination starts.
                CreateStickerNewFragment.sourceType = "pack_icon"
                // navigate throws IllegalArgumentException when the destination cannot be reached
                // from the current one, for example after the screen has already moved on. The try
                // keeps that from crashing the click.
                try {
                    fragment.findNavController()
                        .navigate(R.id.customStickersBaseFragment, null, null)
                } catch (e: Exception) {
                }
            }
            12 -> {
                val fragment = target as CategoriesNewFragment
                // Kind 12 does nothing except call the fragment's fetchData.
                fragment.fetchData()
            }
            13 -> {
                val fragment = target as CreateStickerNewFragment
                // At least 3 stickers are required. pickedCount is a static counter that has to
                // agree with the non-empty entries in stickerSlots; with pickedCount 2, only the
                // toast appears.
                if (CreateStickerNewFragment.pickedCount < 3) {
                    Toast.makeText(
                        fragment.requireContext(),
                        "Please create atleast 3 stickers.",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val list = ArrayList<Sticker>()
                    val emojis = ArrayList<String>()
                    // Every sticker built below shares this one emoji list, which holds two empty
                    // strings.
                    emojis.add("")
                    emojis.add("")
                    // Reads the filled slots (pickedCount of them), wherever the user put them.
                    for (slot in CreateStickerNewFragment.stickerSlots.filter { it != "" }) {
                        // Only the text after the last "/" is kept, so "a/b/sticker_2.webp"
                        // becomes "sticker_2.webp". A slot with no "/" is kept whole.
                        val parts =
                            slot.split("/")
                        list.add(
                            Sticker(
                                parts[parts.lastIndex],
                                emojis,
                                "",
                            )
                        )
                    }
                    // The pack is stored statically, and the export branch later reads it with !!.
                    // Its identifier comes from sessionId, and its count field is pickedCount as
                    // text, for example "3".
                    CreateStickerNewFragment.selectedPack = StickerPack(
                        "false",
                        CreateStickerNewFragment.sessionId,
                        "",
                        "Demo PAck",
                        "no",
                        "",
                        "demo",
                        "demo@mail.example",
                        "",
                        list,
                        CreateStickerNewFragment.pickedCount.toString(),
                        0,
                        "",
                        "",
                        true,
                        false
                    )
                    try {
                        fragment.findNavController()
                            .navigate(R.id.addStickerDetailsFragment, null, null)
                    } catch (e: Exception) {
                    }
                }
            }
            14 -> {
                val fragment = target as ExitFragment
                try {
                    // Like kind 11, this navigation is wrapped in a try. Kind 15 below calls
                    // navigate without one.
                    fragment.findNavController().navigate(R.id.createStickerNewFragment, null, null)
                } catch (e: Exception) {
                }
            }
            15 -> {
                val fragment = target as LuckyCardFragment
                fragment.findNavController().navigate(R.id.navigation_home, null, null)
            }
            16 -> {
                val fragment = target as PrivacyPolicyFragment
                // The flag is set before the finishing check, so it stays true even when the click
                // returns early.
                InterstitialAdManager.isShowing = true
                try {
                    // The browser is not opened when the hosting activity is finishing or
                    // destroyed. requireActivity throws if the fragment is detached, and the
                    // surrounding catch absorbs that.
                    if (fragment.requireActivity().isFinishing || fragment
                            .requireActivity()
                            .isDestroyed
                    ) {
                        return
                    }
                    val openURLIntent =
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://policy.example/policy.html")
                        )
                    // FLAG_ACTIVITY_NEW_TASK opens the viewer in its own task.
                    openURLIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    fragment.startActivity(openURLIntent)
                } catch (e: Exception) {
                }
            }
            else -> {
                // These two !! reads run before the try, so a null selectedPack throws out of
                // onClick instead of reaching the toast in the catch.
                val fragment = target as UploadStickerFragment
                val identifier = CreateStickerNewFragment.selectedPack!!.identifier
                val name = CreateStickerNewFragment.selectedPack!!.name
                try {
                    var packageName = ""
                    // If neither the consumer app nor the SMB app is installed, the update prompt
                    // shows and nothing is launched.
                    if (!(
                            WhitelistCheck.isWhatsAppConsumerAppInstalled(
                                fragment.requireActivity().packageManager
                            ) || WhitelistCheck.isWhatsAppSmbAppInstalled(
                                fragment.requireActivity().packageManager
                            )
                        )
                    ) {
                        Toast.makeText(
                            fragment.requireContext(),
                            R.string.add_pack_fail_prompt_update_whatsapp,
                            Toast.LENGTH_LONG
                        )
                            .show()
                    } else {
                        // Both whitelist checks pass the same authority string that is later sent
                        // as the sticker_pack_authority extra.
                        val isConsumerAppWhitelisted =
                            WhitelistCheck.isStickerPackWhitelistedInWhatsAppConsumer(
                                fragment.requireContext(),
                                identifier,
                                "com.fp.stickerbox.whats_stickers_related_code.content_provider.StickerContentProviderServer"
                            )
                        val isSmbAppWhitelisted =
                            WhitelistCheck.isStickerPackWhitelistedInWhatsAppSmb(
                                fragment.requireContext(),
                                identifier,
                                "com.fp.stickerbox.whats_stickers_related_code.content_provider.StickerContentProviderServer"
                            )
                        // If the pack is whitelisted in neither app, the intent names no package,
                        // so a chooser lets the user pick the receiving app. Request code 200
                        // identifies the reply.
                        if (!isConsumerAppWhitelisted && !isSmbAppWhitelisted) {
                            val addIntent = Intent()
                            addIntent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK")
                            addIntent.putExtra("sticker_pack_id", identifier)
                            addIntent.putExtra(
                                "sticker_pack_authority",
                                "com.fp.stickerbox.whats_stickers_related_code.content_provider.StickerContentProviderServer"
                            )
                            addIntent.putExtra("sticker_pack_name", name)
                            try {
                                fragment.startActivityForResult(
                                    Intent.createChooser(
                                        addIntent,
                                        fragment.getString(R.string.add_to_whatsapp)
                                    ), 200
                                )
                            } catch (e: Exception) {
                                Toast.makeText(
                                    fragment.requireContext(),
                                    R.string.add_pack_fail_prompt_update_whatsapp,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            // The target is chosen as follows. If the consumer app is not
                            // whitelisted, the intent goes to the consumer package, whatever the
                            // SMB state. If only the consumer app is whitelisted, it goes to SMB.
                            // If both are whitelisted, the prompt shows and the click returns.
                            if (!isConsumerAppWhitelisted) {
                                packageName = WhitelistCheck.CONSUMER_WHATSAPP_PACKAGE_NAME
                            } else {
                                if (isSmbAppWhitelisted) {
                                    // Already whitelisted in both apps
                                    Toast.makeText(
                                        fragment.requireContext(),
                                        R.string.add_pack_fail_prompt_update_whatsapp,
                                        Toast.LENGTH_LONG
                                    ).show()
                                    return
                                }
                                packageName = WhitelistCheck.SMB_WHATSAPP_PACKAGE_NAME
                            }
                            val intent = Intent()
                            intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK")
                            intent.putExtra("sticker_pack_id", identifier)
                            intent.putExtra(
                                "sticker_pack_authority",
                                "com.fp.stickerbox.whats_stickers_related_code.content_provider.StickerContentProviderServer"
                            )
                            intent.putExtra("sticker_pack_name", name)
                            // setPackage pins the intent to the one chosen app, so no chooser
                            // appears.
                            intent.setPackage(packageName)
                            try {
                                fragment.startActivityForResult(intent, 200)
                            } catch (e: Exception) {
                                Toast.makeText(
                                    fragment.requireContext(),
                                    R.string.add_pack_fail_prompt_update_whatsapp,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any other exception thrown inside the outer try, such as one from the
                    // whitelist checks, ends in the same prompt.
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.add_pack_fail_prompt_update_whatsapp,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

}
