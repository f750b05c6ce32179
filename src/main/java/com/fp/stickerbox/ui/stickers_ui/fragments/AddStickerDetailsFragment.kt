/*
 * Collects a sticker pack's name and owner name, requires a pack icon on the shared
 * CreateStickerNewFragment.selectedPack, and shows a banner ad. The view binding is created in
 * onCreateView and then used by validateInputs and onResume, so neither may run before the view
 * exists. Each time the screen resumes it redraws the icon preview from selectedPack, so an icon
 * picked elsewhere shows up here.
 */
package com.fp.stickerbox.ui.stickers_ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fp.stickerbox.R
import com.google.android.material.snackbar.Snackbar
import app.ads.AdConfig
import app.ads.BannerAdManager
import app.databinding.FragmentAddStickerDetailsBinding
import app.home.ClickDispatcher
import app.home.DispatchClickListener

class AddStickerDetailsFragment : Fragment() {

    lateinit var binding: FragmentAddStickerDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentAddStickerDetailsBinding.inflate(inflater, container, false)

        BannerAdManager.showAd(AdConfig.bannerPlacement,requireContext(),binding!!.bannerContainer,false)

        try {
            // The icon opens the sticker source picker for the pack icon; Create validates, names
            // the pack, registers it with the content provider and opens the upload screen.
            binding!!.packIconCL.setOnClickListener(ClickDispatcher(this, 11))
            binding!!.createNowTV.setOnClickListener(DispatchClickListener(this, 11))
        }catch (e: Exception){

        }

        return binding!!.root
    }

    /**
     * Stops at the first failed check, so only one problem is shown: with both names empty, only
     * stickerNameET gets "Field Required!". A name made only of spaces passes. A null selectedPack
     * throws here.
     */
    fun validateInputs():Boolean{

        if(binding!!.stickerNameET.text.toString().isEmpty()){
            binding!!.stickerNameET.error = "Field Required!"
            return false
        }
        if(binding!!.ownerNameET.text.toString().isEmpty()){
            binding!!.ownerNameET.error = "Field Required!"
            return false
        }
        if (CreateStickerNewFragment.selectedPack!!.trayImageFileName == "") {
            Snackbar.make(binding!!.root,"Please Add Pack Icon",Snackbar.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    override fun onResume() {
        super.onResume()
        try {
            // Clears the shared sourceType on every resume.
            CreateStickerNewFragment.sourceType = ""
            // An empty tray image name means no icon has been picked yet, so the current preview
            // stays. If selectedPack is null, the exception is caught and nothing is shown.
            if (CreateStickerNewFragment.selectedPack!!.trayImageFileName != "") {
                binding!!.packIconIV.setImageURI(Uri.parse(CreateStickerNewFragment.selectedPack!!.trayImageFileName))
            }
        }catch (e: Exception){

        }
    }

    companion object {
        const val defaultIndex = 0;
    }

}
