/*
 * Shows a cropped image and lets the user place text and emoji stickers over it. onCreate shows
 * FreeHandCroppingActivity.croppedBitmap unless EditorFlags.hideDoneButton is set. It then fills a
 * seven-column emoji grid in a bottom sheet from the bitmaps in the app's Emoji folder and wires
 * the text dialog, whose apply button adds a TextSticker to textStickerView. Picking an emoji
 * leads to onEmojiSelected, which adds an EmojiSticker view to stickerView. The color picker and
 * font toggle write textColor and typeface, and apply reads them, so a choice only affects
 * stickers applied after it.
 */
package com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.free_hand_cropping_test

import app.ads.AdConfig
import app.ads.BannerAdManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import colors.TextColorAdapter
import com.fp.stickerbox.R
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.FreeHandCroppingActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elrivik.backgrounderaser.dataclass.emoji_sticker_data_class.EmojiStickersDataClass
import com.xiaopo.flying.sticker.StickerView
import app.databinding.CropActivityBinding
import app.home.DispatchClickListener
import app.sticker.text.FontCycleClickListener
import deleting.DeleteStickerEvent
import editing.EditStickerEvent
import editor.EditorFlags
import emoji.EmojiSticker
import emoji.StickerListHolder
import kotlinx.coroutines.launch
import stickers.Sticker2
import stickers.StickerIcon
import stickers.TextSticker
import utils.DebugLog
import zooming.ZoomStickerEvent
import java.io.File
import java.io.IOException

/**
 * Implements StickerSelectListener so onEmojiSelected can receive the chosen
 * EmojiStickersDataClass; the activity itself is handed to StickerListHolder in onCreate.
 */
class CropActivity : AppCompatActivity(), StickerListHolder.StickerSelectListener {
    var bottomSheet: BottomSheetBehavior<*>? = null
    /**
     * Holds the emoji sticker created by the latest onEmojiSelected call; each pick replaces it
     * and also appends it to emojiStickersList.
     */
    private var currentSticker: EmojiSticker? = null
    /**
     * Null means new text stickers keep TextSticker's own typeface; the apply button sets it back
     * to null after every sticker.
     */
    var typeface: Typeface? = null
    private var deleteIcon: StickerIcon? = null
    private var zoomIcon: StickerIcon? = null
    private var flipIcon: StickerIcon? = null
    private var editIcon: StickerIcon? = null
    /**
     * Color for the next text sticker, red until a pick; apply does not reset it, so one pick
     * carries over to every later sticker.
     */
    var textColor :Int = Color.RED
    var selectedIndex:Int = INITIAL_INDEX
    /**
     * Created empty in onCreate and grown only by onEmojiSelected, in the order the stickers were
     * added, so each new pick can hide the controls of all earlier emoji stickers.
     */
    lateinit var emojiStickersList : ArrayList<EmojiSticker>

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later
     * binding use works on that same view tree.
     */
    val binding by lazy {CropActivityBinding.inflate(layoutInflater)}
    var emojiAdapter: StickerListHolder? = null

    /**
     * Builds the delete, zoom, flip and edit icons with their events, installs them on
     * textStickerView and sets its operation listener; onCreate calls it after the color picker is
     * set up.
     */
    fun initStickerIcons() {
        deleteIcon = StickerIcon(
            ContextCompat.getDrawable(
                this,
                R.drawable.sticker_icon_delete
            ), 0
        )
        deleteIcon!!.iconEvent = DeleteStickerEvent()
        zoomIcon = StickerIcon(
            ContextCompat.getDrawable(
                this,
                R.drawable.sticker_icon_zoom
            ), 2
        )
        zoomIcon!!.iconEvent = ZoomStickerEvent()
        flipIcon = StickerIcon(
            ContextCompat.getDrawable(
                this,
                R.drawable.sticker_icon_flip
            ), 3
        )
        flipIcon!!.iconEvent = com.xiaopo.flying.sticker.FlipHorizontallyEvent()

        editIcon = StickerIcon(
            ContextCompat.getDrawable(
                this,
                R.drawable.sticker_icon_edit
            ), 1
        )
        editIcon!!.iconEvent = EditStickerEvent()


        val icons = listOf(
            deleteIcon,
            zoomIcon,
            flipIcon,
            editIcon
        )

        // Icons are installed here and again on every double-tap, because onEmojiSelected clears
        // this list.
        binding.textStickerView.setIcons(icons)
        binding.textStickerView.setLocked(false)
        binding.textStickerView.setConstrained(true)

        val textSticker = TextSticker(this)
        textSticker.setDrawable(
            ContextCompat.getDrawable(
                applicationContext,
                R.drawable.transparent_bg_text_sticker
            )!!
        )
        textSticker.setText("Hello, world!")
        textSticker.getTextPaint().setColor(Color.BLACK)
        textSticker.setAlignment(Layout.Alignment.ALIGN_CENTER)
        textSticker.resizeText()

        // Only the double-tap callback acts; the other callbacks are required by the interface and
        // stay empty.
        binding.textStickerView.onStickerOperationListener = object:StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker2) {
            }

            override fun onStickerClicked(sticker: Sticker2) {
            }

            override fun onStickerDeleted(sticker: Sticker2) {
            }

            override fun onStickerDragFinished(sticker: Sticker2) {
            }

            override fun onStickerTouchedDown(sticker: Sticker2) {
            }

            override fun onStickerZoomFinished(sticker: Sticker2?) {
            }

            override fun onStickerFlipped(sticker: Sticker2) {
            }

            // Reinstalls the full icon set, which onEmojiSelected may have cleared, then for a
            // text sticker opens the text dialog filled with its text and shows the keyboard.
            override fun onStickerDoubleTapped(sticker: Sticker2) {
                val newIcons = listOf(deleteIcon, zoomIcon, flipIcon, editIcon)
                binding.textStickerView.setIcons(newIcons)
                if (sticker is TextSticker) {
                    DebugLog.hide(binding.appbar)
                    DebugLog.hide(binding.doneTV)
                    val textDialog: View = findViewById(R.id.text_dialog)
                    DebugLog.show(textDialog)
                    binding.textDialog.textInput.setText(sticker.getText())
                    binding.textDialog.textInput.requestFocus()

                    val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(binding.textDialog.textInput, InputMethodManager.SHOW_IMPLICIT)

                    // The tapped sticker leaves the view, so an edit comes back only as a fresh
                    // sticker built by the apply button from the dialog text; leaving the dialog
                    // another way keeps it removed.
                    binding.textStickerView.remove(sticker)
                    binding.stickerView.invalidate()
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        emojiStickersList = arrayListOf()
        BannerAdManager.showAd(AdConfig.cropBanner, this, binding.bannerContainer, false)
        binding.textDialog.textInput.setText("")
        // With hideDoneButton set, Done stays invisible but keeps its layout space and no image is
        // shown; otherwise the shared croppedBitmap is shown only if not recycled, since drawing a
        // recycled bitmap throws.
        if(EditorFlags.hideDoneButton){
            binding.doneTV.visibility=View.INVISIBLE
        } else {
            FreeHandCroppingActivity.croppedBitmap?.also {
                try {
                    if (!it.isRecycled) {
                        binding.scalingImage.setImageBitmap(it)
                    }
                } catch (e: Exception) {
                }
            }
        }
        binding.emojisCard.setBackgroundResource(R.drawable.bottom_sheet_card)

        // BottomSheetBehavior.from throws unless emojisCard sits in a CoordinatorLayout with a
        // bottom sheet behavior.
        bottomSheet = BottomSheetBehavior.from(binding.emojisCard)
        binding.cancelButton.setOnClickListener {
            bottomSheet!!.state = (
                BottomSheetBehavior.STATE_COLLAPSED
            )
        }
        // This listener is replaced near the end of onCreate, because a view keeps only one click
        // listener.
        binding.doneTV.setOnClickListener {
            bottomSheet!!.state = (
                BottomSheetBehavior.STATE_COLLAPSED
            )
        }
        try {
            // Reads every file in filesDir/Emoji. If the folder does not exist, listFiles returns
            // null, the !! below throws and the outer catch leaves the grid attached but empty.
            val emojiFolder = File(filesDir.absolutePath + File.separator + "Emoji")
            val arrayList = emojiFolder.listFiles()

            emojiAdapter = StickerListHolder(this)
            binding.recyclerView.adapter = emojiAdapter
            binding.recyclerView.layoutManager = GridLayoutManager(this,7)

            val esdc = ArrayList<EmojiStickersDataClass>()
            for (i in arrayList!!.indices){
                try {
                    // A file that does not decode yields a null bitmap and is skipped; an
                    // IOException also skips only that file.
                    val iStream = contentResolver.openInputStream(Uri.fromFile(arrayList[i]))
                    val bitmap = BitmapFactory.decodeStream(iStream)
                    iStream?.close()
                    if (bitmap!=null)
                        esdc.add(EmojiStickersDataClass(bitmap))
                } catch (e:IOException){
                }

            }
            DebugLog.log("Sticker add check: $esdc")
            // Runs in lifecycleScope, so the coroutine is cancelled if the activity is destroyed
            // first.
            lifecycleScope.launch {
                emojiAdapter?.addStickers(esdc)
            }
        } catch(e:Exception){
        }

        binding.textDialog.addTextColorPickerRecyclerView.setLayoutManager(LinearLayoutManager(
            applicationContext,
            LinearLayoutManager.HORIZONTAL,
            false
        ))
        binding.textDialog.addTextColorPickerRecyclerView.setHasFixedSize(true)
        TextColorAdapter(this).apply{
            // Stores the pick for the next applied sticker and previews it on the input text.
            dispatcher = { color ->
                this@CropActivity.textColor = color
                binding.textDialog.textInput.setTextColor(color)
            }
            binding.textDialog.addTextColorPickerRecyclerView.adapter = this
        }
        initStickerIcons()
        // Opens a cleared text dialog; Done appears only when hideDoneButton is false, and
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        binding.textContainer.setOnClickListener {
            binding.textDialog.textInput.text = null
            DebugLog.hide(binding.appbar)
            if (!EditorFlags.hideDoneButton) DebugLog.show(binding.doneTV)
            DebugLog.show(binding.textDialog.root)
            binding.textDialog.textInput.requestFocus()
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
        binding.textDialog.fontButton.setOnClickListener {
            // Flips between bold and default, giving bold on the first press from null; this
            // listener is replaced by the FontCycleClickListener set at the end of onCreate.
            typeface = if (typeface == Typeface.DEFAULT_BOLD) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
            binding.textDialog.textInput.typeface = typeface
        }
        binding.textDialog.applyButton.setOnClickListener {
            val textDialog: View = binding.textDialog.root

            // Makes a press while the dialog is hidden do nothing.
            if (textDialog.isVisible) {
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(textDialog.windowToken, 0)
                // The sticker takes the input text, textColor and, if one was chosen, typeface;
                // afterwards the input and typeface are cleared while textColor stays.
                TextSticker(this).apply {
                    setDrawable(
                        ContextCompat.getDrawable(
                            this@CropActivity,
                            R.drawable.transparent_bg_text_sticker
                        )!!
                    )
                    setText(binding.textDialog.textInput.text.toString())
                    getTextPaint().setColor(this@CropActivity.textColor)
                    setAlignment(Layout.Alignment.ALIGN_CENTER)
                    this@CropActivity.typeface?.let { this.setTypeface(it) }
                }.also {
                    binding.textStickerView.addSticker(it)
                    binding.textStickerView.invalidate()
                }
                binding.textDialog.textInput.text = null
                typeface = null
                DebugLog.hide(binding.textDialog.root)
                DebugLog.show(binding.appbar)
            }
        }
        // Sets the card visible before expanding it, because a background tap sets it to GONE.
        binding.emojiContainer.setOnClickListener(View.OnClickListener {
            DebugLog.hide(binding.appbar)
            if (!EditorFlags.hideDoneButton) DebugLog.show(binding.doneTV)
            binding.emojisCard.visibility=View.VISIBLE
            bottomSheet!!.state = BottomSheetBehavior.STATE_EXPANDED
        })
        // A background tap brings back the app bar and hides Done and the emoji card.
        binding.rootLayout.setOnClickListener {
            DebugLog.show(binding.appbar)
            DebugLog.hide(binding.doneTV)
            binding.emojisCard.visibility = View.GONE
        }
        binding.backButton.setOnClickListener {
            finish()
        }
        // Done saves the sticker into the pack; the font button steps through the asset fonts.
        binding.doneTV.setOnClickListener(DispatchClickListener(this, 10))
        binding.textDialog.fontButton.setOnClickListener(FontCycleClickListener(this, 1))

    }

    /**
     * Adds the picked emoji as a new EmojiSticker child of stickerView. It collapses the sheet,
     * switches sticker icons off through the static StickerView.showIcons, clears
     * textStickerView's icons until a double-tap reinstalls them, and hides the controls of every
     * earlier emoji sticker so only the newest shows them. A null esdc still adds a sticker, with
     * a null bitmap.
     */
    override fun onEmojiSelected(esdc: EmojiStickersDataClass?) {
        bottomSheet?.state = (
            BottomSheetBehavior.STATE_COLLAPSED
        )
        currentSticker = EmojiSticker(this@CropActivity).apply {
            setImageBitmap(esdc?.emojis)
        }
        binding.stickerView.visibility = View.VISIBLE
        StickerView.showIcons = false
        binding.textStickerView.icons.clear()
        binding.textStickerView.invalidate()
        if (emojiStickersList.isNotEmpty()) {
            for (i in 0 until emojiStickersList.size) {
                emojiStickersList[i].setControlItemsHidden(true)
            }
        }
        emojiStickersList.add(currentSticker!!)
        binding.stickerView.addView(currentSticker)

    }

    companion object{
        /**
         * Starting value for selectedIndex.
         */
        const val INITIAL_INDEX = 0
    }

}
