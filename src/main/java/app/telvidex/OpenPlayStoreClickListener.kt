/*
 * Dialog button handler that opens a Play Store page for whichever of two packages WhitelistCheck
 * finds installed. It checks both package names, picks a URL and opens it in the Play Store app
 * only. If no store app can handle the intent, it shows a toast instead.
 */
package app.telvidex

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.fp.stickerbox.R
import com.fp.stickerbox.ui.stickers_ui.fragments.UploadStickerFragment
import com.fp.stickerbox.whats_stickers_related_code.WhitelistCheck

class OpenPlayStoreClickListener(
    private val owner: UploadStickerFragment.UpdateWhatsAppDialogFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Does nothing if the dialog is no longer attached to an activity.
        if (owner.activity != null) {
            val packageManager = owner.requireActivity().packageManager
            val consumerInstalled = WhitelistCheck.isPackageInstalled(
                WhitelistCheck.CONSUMER_WHATSAPP_PACKAGE_NAME,
                packageManager
            )
            val businessInstalled = WhitelistCheck.isPackageInstalled(
                WhitelistCheck.SMB_WHATSAPP_PACKAGE_NAME,
                packageManager
            )
            // Both packages installed gives the developer page, only one gives that package's
            // details page, and neither returns without opening anything.
            val url = if (consumerInstalled && businessInstalled) {
                "https://play.google.com/store/apps/developer?id=WhatsApp+Inc."
            } else if (consumerInstalled) {
                "http://play.google.com/store/apps/details?id=" +
                        WhitelistCheck.CONSUMER_WHATSAPP_PACKAGE_NAME
            } else if (businessInstalled) {
                "http://play.google.com/store/apps/details?id=" +
                        WhitelistCheck.SMB_WHATSAPP_PACKAGE_NAME
            } else {
                return
            }
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // Because the intent is limited to the Play Store package, startActivity throws when
            // that app is absent, and the catch turns this into a toast.
            intent.setPackage("com.android.vending")

            try {
                owner.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(owner.activity, R.string.cannot_find_play_store, Toast.LENGTH_LONG).show()
            }
        }
    }
}
