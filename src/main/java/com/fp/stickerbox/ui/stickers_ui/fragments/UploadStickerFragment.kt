/*
 * Shows the sticker pack held in CreateStickerNewFragment's companion `selectedPack` and lets the
 * user send it to WhatsApp. onCreateView fills the labels, shows a banner and wires one click
 * listener whose action depends on the button's current text. On each resume, onResume asks
 * WhatsApp on an IO thread whether the pack is whitelisted. If it is, it locks the button, stores
 * a Pack built from the selected pack, then opens the user's packs. onActivityResult handles only
 * the last enable attempt, which is the only one started for a result.
 */
package com.fp.stickerbox.ui.stickers_ui.fragments

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.fp.stickerbox.R
import com.fp.stickerbox.StickersApplication
import com.fp.stickerbox.data_class.new_design.sticker_packs.Pack
import com.fp.stickerbox.data_class.new_design.sticker_packs.Sticker
import app.databinding.FragmentStickerUploadBinding
import com.fp.stickerbox.BuildConfig
import app.telvidex.AddStickerPackCoroutine
import com.fp.stickerbox.db.StickersDatabase
import com.fp.stickerbox.ui.stickers_ui.fragments.CreateStickerNewFragment.Companion.selectedPack
import com.fp.stickerbox.whats_stickers_related_code.WhitelistCheck
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.telvidex.OpenPlayStoreClickListener
import app.sticker.callbacks.FragmentDialogClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.util.logDebug

class UploadStickerFragment : Fragment() {

    var stickersDatabase: StickersDatabase?=null
    /**
     * Throws a NullPointerException until onCreateView has assigned `stickersDatabase`.
     */
    val database: StickersDatabase get() = stickersDatabase!!

    companion object {
        const val noneCode = 0
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // 200 is the request code used only by the third enable attempt in the click listener, so
        // the first two attempts never report back here.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null) {
                    logDebug("Hello Adders : " + data.extras)
                    val validationError = data.getStringExtra("validation_error")
                } else {
                    // A cancel with no returned data shows the update prompt; a cancel with data
                    // only logs its extras.
                    UpdateWhatsAppDialogFragment().show(
                        requireActivity().supportFragmentManager,
                        "sticker_pack_not_added"
                    )
                }
            }
        }
    }

    /**
     * Alert with an OK button handled by FragmentDialogClickListener with argument 1, and a
     * negative button handled by OpenPlayStoreClickListener; it can be cancelled by tapping
     * outside.
     */
    class UpdateWhatsAppDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val builder = AlertDialog.Builder(requireContext())
            builder
                .setMessage(R.string.add_pack_fail_prompt_update_whatsapp)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, FragmentDialogClickListener(this, 1))
                .setNegativeButton(
                    R.string.add_pack_fail_prompt_update_play_link,
                    OpenPlayStoreClickListener(this)
                )
            return builder.create()
        }
    }

    private var binding: FragmentStickerUploadBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every later `binding!!` relies on this assignment having run and onDestroyView not yet
        // having cleared it.
        binding = FragmentStickerUploadBinding.inflate(inflater, container, false)
        BannerAdManager.showAd(
            AdConfig.bannerPosition,
            requireContext(),
            binding!!.bannerContainer,
            false
        )
        // Any failure here, such as a null `selectedPack`, is swallowed and leaves the labels as
        // inflated; a publisher "X" is shown as "By X".
        try {
            binding!!.packNameTV.text=selectedPack!!.name
            binding!!.packOwnerNameTV.text="By ${selectedPack!!.publisher}"
            binding!!.privateUploadTV.visibility = View.GONE
            binding!!.publicUploadTV.visibility = View.GONE
        }catch (e:Exception){

        }




        // The branch is chosen by exact match on the button's English text. After onResume sets
        // "Added to WhatsApp", neither branch matches, and the button is also disabled.
        val clickDispatcher= View.OnClickListener {
            if(binding!!.addToWhatsAppTV.text.contentEquals("Add to WhatsApp")){
                // First attempt sends an implicit intent carrying the pack id, provider authority
                // and name. It uses plain startActivity, so no result returns from it.
                var enableIntent = Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK")
                enableIntent.putExtra("sticker_pack_id", selectedPack!!.identifier)
                enableIntent.putExtra("sticker_pack_authority", BuildConfig.CONTENT_PROVIDER_AUTHORITY_SERVER)
                enableIntent.putExtra("sticker_pack_name", selectedPack!!.name)
                try {
                    requireContext().startActivity(enableIntent)
                } catch (e: Exception) {
                    // Second attempt runs only if the first throws, and targets the enable
                    // activity explicitly inside the com.whatsapp package with the same three
                    // extras.
                    enableIntent = Intent("android.intent.action.MAIN")
                    enableIntent.component = ComponentName(
                        "com.whatsapp",
                        "com.whatsapp.stickers.ui.WhatsAppBusinessExternalStickerPackEnableActivity"
                    )
                    enableIntent.addCategory("android.intent.category.LAUNCHER")
                    enableIntent.putExtra("sticker_pack_id", selectedPack!!.identifier)
                    enableIntent.putExtra("sticker_pack_authority", BuildConfig.CONTENT_PROVIDER_AUTHORITY_SERVER)
                    enableIntent.putExtra("sticker_pack_name", selectedPack!!.name)
                    try{
                        requireContext().startActivity(enableIntent)
                    }catch(e:Exception){
                        // Third attempt targets the same activity class in the com.whatsapp.w4b
                        // package. Only this one is started for a result, with code 200. If it is
                        // not found either, a long toast is shown.
                        enableIntent = Intent("android.intent.action.MAIN")
                        enableIntent.component = ComponentName(
                            "com.whatsapp.w4b",
                            "com.whatsapp.stickers.ui.WhatsAppBusinessExternalStickerPackEnableActivity"
                        )
                        enableIntent.addCategory("android.intent.category.LAUNCHER")
                        enableIntent.putExtra("sticker_pack_id", selectedPack!!.identifier)
                        enableIntent.putExtra("sticker_pack_authority", BuildConfig.CONTENT_PROVIDER_AUTHORITY_SERVER)
                        enableIntent.putExtra("sticker_pack_name", selectedPack!!.name)
                        try {
                            startActivityForResult(enableIntent, 200)
                        } catch (anfe: ActivityNotFoundException) {
                            Toast.makeText(
                                requireContext(),
                                R.string.error_adding_sticker_pack,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                }



            }else if(binding!!.addToWhatsAppTV.text.contentEquals("Create Packs")){
                // This label sends the user to sticker selection through the activity's main nav
                // host instead of this fragment's own controller.
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.stickerSelectionFragment, null)

            }

        }
        binding!!.addToWhatsAppTV.setOnClickListener(clickDispatcher)
        // The `!!` throws if the application has no database yet.
        stickersDatabase = (requireContext().applicationContext as StickersApplication).stickersDatabase!!


        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding with the view; code in the resume coroutine uses `?.` so its
        // label updates do nothing once this has run.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Catches synchronous failures such as a null `selectedPack`; failures inside the
        // coroutine are caught by its own catch.
        try{
            // The tray icon is loaded from the stored file name as a URI, and only when a name is
            // present.
            if(selectedPack!!.trayImageFileName!=""){
                binding!!.packIconIV.setImageURI(
                    Uri.parse(
                        selectedPack!!.trayImageFileName
                    )
                )
            }
            // Tied to the fragment's lifecycle, so the check is cancelled when the fragment is
            // destroyed. It reruns each time the user returns from WhatsApp, which is how a
            // successful add is noticed.
            lifecycleScope.launch { try {
                // The pack id and the server content-provider class name are passed to the
                // whitelist check, which runs off the main thread.
                val whiteListCheckAsync : Boolean = withContext(Dispatchers.IO) {
                    WhitelistCheck.isWhitelisted(
                        requireContext(),
                        selectedPack!!.identifier,
                        "com.fp.stickerbox.whats_stickers_related_code.content_provider.StickerContentProviderServer"
                    ) }
                logDebug("WhiteListed Check : $whiteListCheckAsync")
                // Once WhatsApp knows the pack, store it as a user pack and open the user's packs
                if(whiteListCheckAsync){
                    binding?.addToWhatsAppTV?.text="Added to WhatsApp"
                    binding?.addToWhatsAppTV?.isEnabled=false
                    // Most fields are fixed values and the sticker list is empty. The count comes
                    // from `parseInt(stickers_list_size)`, which throws on non-numeric text; the
                    // catch below then swallows it, so nothing is stored and no navigation
                    // happens.
                    val pack=Pack(
                        0, false, false, "my", "", 0, 0, true, false, true,
                        "", 0, selectedPack!!.identifier, false, "", "publisher@mail.example",
                        selectedPack!!.publisher, "", ArrayList<Sticker>(), Integer.parseInt(selectedPack!!.stickers_list_size),
                        selectedPack!!.name, selectedPack!!.tray_image_file, selectedPack!!.trayImageFileName, "", "", "", 0,
                        1, "https://play.google.com/store/apps/details?id=com.fp.stickerbox", "user generated"
                    )
                    // The insert (which also resets the creation state) runs on IO and ends
                    // before the navigation below, which would cancel it and reads the stored pack.
                    withContext(Dispatchers.IO)
                    {
                        AddStickerPackCoroutine(this@UploadStickerFragment, pack).run()
                    }
                    try {
                        // A navigation failure is ignored, leaving the user on this screen with
                        // the button already showing "Added to WhatsApp".
                        findNavController().navigate(R.id.navigation_my_stickers,null)
                    }catch (e:Exception){

                    }

                }
            } catch (e: Exception) {
            } }
        }catch (e:Exception){

        }

    }

}
