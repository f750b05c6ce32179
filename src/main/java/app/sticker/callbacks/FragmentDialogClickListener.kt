/*
 * Dialog button listener whose behaviour is set by an action code fixed at construction. With
 * ACTION_UPDATE_WHATSAPP, the fragment must be an AddPackFailDialog. The handler checks which
 * WhatsApp packages are installed and opens the matching Play Store page through the Play Store
 * app. With any other code, the fragment must be an UpdateWhatsAppDialogFragment, which is just
 * dismissed. If the fragment has the wrong type for its code, the cast throws ClassCastException
 * when the button is clicked.
 */
package app.sticker.callbacks

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.fp.stickerbox.R
import com.fp.stickerbox.ui.stickers_ui.AddStickerPackActivityServer
import com.fp.stickerbox.ui.stickers_ui.fragments.UploadStickerFragment
import com.fp.stickerbox.whats_stickers_related_code.WhitelistCheck

class FragmentDialogClickListener(
    private val fragment: DialogFragment,
    private val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            ACTION_UPDATE_WHATSAPP -> {
                val f = fragment as AddStickerPackActivityServer.AddPackFailDialog
                // Nothing happens once the fragment is detached, because requireActivity below
                // would throw.
                if (f.activity != null) {
                    val packageManager = f.requireActivity().packageManager
                    val whatsAppConsumerInstalled = WhitelistCheck.isPackageInstalled(
                        WhitelistCheck.CONSUMER_WHATSAPP_PACKAGE_NAME,
                        packageManager
                    )
                    val whatsAppSmbInstalled = WhitelistCheck.isPackageInstalled(
                        WhitelistCheck.SMB_WHATSAPP_PACKAGE_NAME,
                        packageManager
                    )
                    var appPackageToUpdate: String
                    // If both apps are installed, this picks the developer page. If one is
                    // installed, it picks that app's details page. If neither is, the empty string
                    // ends the handler below without opening anything.
                    appPackageToUpdate = when {
                        whatsAppConsumerInstalled && whatsAppSmbInstalled -> "https://play.google.com/store/apps/developer?id=WhatsApp+Inc."
                        whatsAppConsumerInstalled -> "http://play.google.com/store/apps/details?id=" + WhitelistCheck.CONSUMER_WHATSAPP_PACKAGE_NAME
                        whatsAppSmbInstalled -> "http://play.google.com/store/apps/details?id=" + WhitelistCheck.SMB_WHATSAPP_PACKAGE_NAME
                        else -> ""
                    }
                    if (appPackageToUpdate.isEmpty()) {
                        return
                    }
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(appPackageToUpdate)

                    // Pins the intent to the Play Store app. If that app is missing, startActivity
                    // throws ActivityNotFoundException and a toast is shown instead.
                    intent.setPackage("com.android.vending")
                    try {
                        f.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(f.activity, R.string.cannot_find_play_store, Toast.LENGTH_LONG).show()
                    }

                }
            }
            else -> {
                val dialogFragment = fragment as UploadStickerFragment.UpdateWhatsAppDialogFragment

                dialogFragment.dismiss()
            }
        }
    }

    companion object {
        /**
         * This is the only named code; every other value falls through to the dismiss branch.
         */
        const val ACTION_UPDATE_WHATSAPP = 0
    }
}
