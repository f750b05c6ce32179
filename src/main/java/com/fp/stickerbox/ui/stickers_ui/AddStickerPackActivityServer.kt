/*
 * Asks one given messenger package to add a sticker pack. It sends ENABLE_STICKER_PACK with the
 * pack id, the pack name and this app's content-provider authority, started for a result under
 * ADD_PACK. onActivityResult reacts only to a cancelled ADD_PACK result. If the result carries a
 * validation_error extra, it is logged; a cancel without that extra shows AddPackFailDialog, whose
 * buttons are handled by separate listener classes. If no activity can take the intent, a toast is
 * shown instead.
 */
package com.fp.stickerbox.ui.stickers_ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.sticker.callbacks.AddStickerPackCancelListener
import app.sticker.callbacks.FragmentDialogClickListener
import com.fp.stickerbox.BuildConfig
import com.fp.stickerbox.R

/**
 * Base of the pack details screen: hands a pack to one messenger app with ENABLE_STICKER_PACK and,
 * when the messenger answers that it could not add it, offers to update the messenger.
 */
abstract class AddStickerPackActivityServer : AppCompatActivity() {

    /**
     * Exposes addOnContextAvailableListener so that outside code can register a listener on this
     * activity.
     */
    fun addInjectListener(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)

    fun addStickerPack(identifier: String, stickerPackName: String, whatsappPackageName: String) {
        val intent = Intent()
        intent.action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
        intent.putExtra("sticker_pack_id", identifier)
        // The authority tells the receiving app which content provider to read the pack from.
        intent.putExtra("sticker_pack_authority", BuildConfig.CONTENT_PROVIDER_AUTHORITY_SERVER)
        intent.putExtra("sticker_pack_name", stickerPackName)
        // setPackage limits delivery to that single app, so no other handler of the same action
        // receives the request.
        intent.setPackage(whatsappPackageName)
        try {
            startActivityForResult(intent, ADD_PACK)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.error_adding_sticker_pack, Toast.LENGTH_LONG).show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result needs no handling here; any other request code is handled only by super.
        if (requestCode == ADD_PACK && resultCode == RESULT_CANCELED) {
            // The messenger names what it rejected; with no reason given it is probably too old.
            val validationError = data?.getStringExtra("validation_error")
            if (validationError != null) {
                Log.e("AddStickerPackActivity", "Validation failed: $validationError")
            } else {
                AddPackFailDialog().show(supportFragmentManager, "sticker_pack_not_added")
            }
        }
    }

    class AddPackFailDialog : DialogFragment() {
        /**
         * The dialog is cancelable, so a back press closes it without either button.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireActivity())
                .setMessage(R.string.add_pack_fail_prompt_update_whatsapp)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, AddStickerPackCancelListener(this))
                .setNeutralButton(R.string.add_pack_fail_prompt_update_play_link,
                    FragmentDialogClickListener(this, FragmentDialogClickListener.ACTION_UPDATE_WHATSAPP))
                .create()
    }

    companion object {
        const val ADD_PACK = 200
    }
}
