/*
 * Click listener for the main buttons of the pack details screen, chosen by an action code fixed
 * at construction. ACTION_ADD_PACK_TO_WHATSAPP has three paths. While isWatchVideoMode is set, it
 * starts a rewarded ad load. When offline with no downloaded folder, it opens Wi-Fi settings.
 * Otherwise it checks which WhatsApp apps are installed and which already list the pack, then
 * sends an ENABLE_STICKER_PACK intent through a chooser or calls addStickerPack for the one app
 * still missing it. ACTION_SUBSCRIBE_TO_WEEKLY opens BillingActivity with a fade, and any other
 * code opens the Play Store subscriptions page. Shared state with the activity includes dialog,
 * rewardedInterstitialAd, stickerFolder and the static packIdentifier.
 */
package app.sticker.callbacks

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.Window
import android.widget.Toast
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.subscription.BillingActivity
import com.fp.stickerbox.ui.stickers_ui.AddStickerPackActivityServer
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity
import com.fp.stickerbox.whats_stickers_related_code.WhitelistCheck
import app.ads.AdConfig
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import ui.util.logDebug

class StickerDetailsClickListener(
    private val activity: ServerStickerPackDetailsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            ACTION_ADD_PACK_TO_WHATSAPP -> {
                logDebug("Pack Name: ${activity.packName}")
                if (activity.isWatchVideoMode) {
                    // Starts a load only while rewardedInterstitialAd is null. RewardAdListener sets it once an
                    // ad loads and clears it when loading fails.
                    if (activity.rewardedInterstitialAd == null) {
                        // A full-screen, translucent, non-cancelable dialog stays up while the ad
                        // loads. RewardAdListener dismisses it if loading fails.
                        activity.dialog = Dialog(
                            activity,
                            android.R.style.Theme_Translucent_NoTitleBar_Fullscreen
                        )
                        activity.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        activity.dialog?.setCancelable(false)
                        activity.dialog?.setContentView(R.layout.layout_ad_timer_dialog)
                        activity.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                        if (!activity.isDestroyed && !activity.isDestroyed) {
                            activity.dialog?.show()
                        }
                        // Load a rewarded ad; RewardAdListener shows it once loaded
                        RewardedInterstitialAd.load(
                            activity,
                            AdConfig.rewardedAdId,
                            AdRequest.Builder().build(),
                            RewardAdListener(activity)
                        )
                    }
                } else {
                    // stickerFolder must be set here or the !! throws. When networkHelper.isConnected() is
                    // false and no folder exists, Wi-Fi settings open instead.
                    if (!activity.networkHelper.isConnected() && !activity.stickerFolder!!.exists()) {
                        activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                    } else {
                        // Add this sticker-pack to the authorized providers list
                        val packName = activity.packName.toString()
                        // This is the same companion-level identifier that
                        // PackDetailsActionListener uses to build the folder it deletes.
                        val packIdentifier = ServerStickerPackDetailsActivity.packIdentifier.toString()
                        try {
                            // If neither WhatsApp app is installed, the flow goes to the update
                            // toast in the outer else branch.
                            if (WhitelistCheck.isWhatsAppConsumerAppInstalled(activity.packageManager) || WhitelistCheck.isWhatsAppSmbAppInstalled(
                                    activity.packageManager
                                )
                            ) {
                                val consumerWhitelisted =
                                    WhitelistCheck.isStickerPackWhitelistedInWhatsAppConsumer(
                                        activity,
                                        packIdentifier,
                                        "com.fp.stickerbox.whats_stickers_related_code.content_provider.StickerContentProviderServer"
                                    )
                                val smbWhitelisted =
                                    WhitelistCheck.isStickerPackWhitelistedInWhatsAppSmb(
                                        activity,
                                        packIdentifier,
                                        "com.fp.stickerbox.whats_stickers_related_code.content_provider.StickerContentProviderServer"
                                    )
                                // The chooser is used only when neither app lists the pack yet.
                                // The result comes back to the activity under request code
                                // ADD_PACK.
                                if (!consumerWhitelisted && !smbWhitelisted) {
                                    val intent = Intent()
                                    intent.action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
                                    intent.putExtra("sticker_pack_id", packIdentifier)
                                    intent.putExtra("sticker_pack_authority", "com.fp.stickerbox.whats_stickers_related_code.content_provider.StickerContentProviderServer")
                                    intent.putExtra("sticker_pack_name", packName)
                                    // If no activity handles the chooser, the update prompt toast
                                    // is shown instead.
                                    try {
                                        activity.startActivityForResult(
                                            Intent.createChooser(intent, activity.getString(R.string.add_to_whatsapp)),
                                            AddStickerPackActivityServer.ADD_PACK
                                        )
                                    } catch (e: ActivityNotFoundException) {
                                        Toast.makeText(activity, R.string.add_pack_fail_prompt_update_whatsapp, Toast.LENGTH_LONG).show()
                                    }
                                } else if (!consumerWhitelisted) {
                                    // Only the consumer app lacks the pack, so that app is
                                    // targeted directly.
                                    activity.addStickerPack(
                                        packIdentifier,
                                        packName,
                                        WhitelistCheck.CONSUMER_WHATSAPP_PACKAGE_NAME
                                    )
                                } else if (!smbWhitelisted) {
                                    // Only the SMB app lacks the pack, so that app is targeted
                                    // directly.
                                    activity.addStickerPack(
                                        packIdentifier,
                                        packName,
                                        WhitelistCheck.SMB_WHATSAPP_PACKAGE_NAME
                                    )
                                } else {
                                    // Reached when both apps already list the pack; the same
                                    // update prompt toast is reused.
                                    Toast.makeText(
                                        activity,
                                        R.string.add_pack_fail_prompt_update_whatsapp,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    activity,
                                    R.string.add_pack_fail_prompt_update_whatsapp,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } catch (e: Exception) {
                            // Any exception from the whitelist checks or addStickerPack ends in
                            // this same toast.
                            Toast.makeText(
                                activity,
                                R.string.add_pack_fail_prompt_update_whatsapp,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
            ACTION_SUBSCRIBE_TO_WEEKLY -> {
                activity.startActivity(Intent(activity, BillingActivity::class.java))
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                return
            }
            else -> {
                try {
                    // The flag is set before startActivity, so it stays set even if opening the
                    // page fails.
                    StickersApplication.skipNextForegroundAd = true
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions")
                    )
                    activity.startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }
    }

    companion object {
        const val ACTION_ADD_PACK_TO_WHATSAPP = 0
        const val ACTION_SUBSCRIBE_TO_WEEKLY = 1
        /**
         * No branch names ACTION_CANCEL_SUBSCRIPTION. It reaches the else branch, as any other
         * unmatched value does.
         */
        const val ACTION_CANCEL_SUBSCRIPTION = 2
    }

}
