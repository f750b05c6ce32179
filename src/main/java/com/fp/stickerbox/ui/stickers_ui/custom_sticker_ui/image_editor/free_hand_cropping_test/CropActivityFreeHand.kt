/*
 * Cuts a free-hand shape out of an image, then lets the user put text and emoji stickers on the
 * result. onCreate reads the crop mode, two scale ratios and an image URI from the intent, loads
 * and scales the image, and draws the polygon in SomeView.points as a filled mask on a
 * screen-sized transparent bitmap. The image is composited onto that mask so only the inside
 * (SRC_IN) or only the outside (SRC_OUT) survives, and the result is trimmed to the box of its
 * non-transparent pixels and shown in scalingImage. The rest of onCreate wires the emoji bottom
 * sheet, the text dialog and textStickerView, and onEmojiSelected adds each picked emoji as a view
 * on stickerView.
 */
package com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.free_hand_cropping_test

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Layout
import android.util.DisplayMetrics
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
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.SomeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.elrivik.backgrounderaser.dataclass.emoji_sticker_data_class.EmojiStickersDataClass
import com.xiaopo.flying.sticker.StickerView
import app.databinding.CropActivityBinding
import app.sticker.text.CropToolClickListener
import app.sticker.text.SheetFontClickListener
import deleting.DeleteStickerEvent
import editing.EditStickerEvent
import emoji.EmojiSticker
import emoji.StickerListHolder
import kotlinx.coroutines.launch
import stickers.Sticker2
import stickers.StickerIcon
import stickers.TextSticker
import utils.DebugLog
import java.io.File
import java.io.IOException

/**
 * Implements StickerSelectListener so onEmojiSelected receives the picks from the emoji grid; the
 * activity is handed to StickerListHolder in onCreate.
 */
class CropActivityFreeHand : AppCompatActivity(),StickerListHolder.StickerSelectListener {
    var bottomSheet: BottomSheetBehavior<*>? = null
    private var currentSticker: EmojiSticker? = null
    var typeface: Typeface? = null
    var deleteIcon: StickerIcon? = null
    var flipIcon: StickerIcon? = null
    var editIcon: StickerIcon? = null
    /**
     * First the bitmap decoded from imageUri, then replaced by its copy scaled with widthRatio and
     * heightRatio.
     */
    private var sourceBitmap: Bitmap? = null
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    private var imageUri:Uri? = null
    /**
     * Multipliers for the source size. A missing extra reads as 0f, giving a zero width or height,
     * and createScaledBitmap throws for sizes that are not positive.
     */
    private var heightRatio = 0f
    private var widthRatio = 0f
    var emojiAdapter: StickerListHolder? = null
    /**
     * True keeps the pixels inside the drawn shape, false keeps those outside it.
     */
    private var cropInside =false
    /**
     * Starts as the screen-sized canvas target and ends as the trimmed result, or null when no
     * pixel survives.
     */
    private var croppedBitmap:Bitmap? = null

    val binding by lazy { CropActivityBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The extras keys must match the sender: "crop", "heightratio", "widthratio" and "URI".
        // With no extras none of the fields change.
        intent.extras.apply {
            this?.let {
                cropInside =it.getBoolean("crop")
                heightRatio = it.getFloat("heightratio")
                widthRatio = it.getFloat("widthratio")
                imageUri = Uri.parse(it.getString("URI"))
                DebugLog.log("Image Uri: $imageUri")
            }
        }
        binding.emojisCard.setBackgroundResource(R.drawable.bottom_sheet_card)
        bottomSheet = BottomSheetBehavior.from(binding.emojisCard)
        // A tap on the coordinator hides the emoji card and the keyboard and brings back Done and
        // the app bar.
        binding.mainCoordinator.setOnClickListener {
            binding.emojisCard.visibility=View.GONE
            val imm:InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
            DebugLog.show(binding.doneTV)
            DebugLog.show(binding.appbar)
        }
        binding.backButton.setOnClickListener {
            finish()
        }
        try {
            // Any load failure is swallowed and leaves sourceBitmap null; the return after finish
            // is needed, because finish does not stop the rest of onCreate from running.
            sourceBitmap=MediaStore.Images.Media.getBitmap(contentResolver,imageUri)
        } catch (e:Exception){
        }
        if (sourceBitmap == null) {
            finish()
            return
        }
        try {
            // Reads every file in filesDir/Emoji; a missing folder makes listFiles return null,
            // the !! throws and the outer catch leaves the grid attached but empty. Undecodable
            // files give a null bitmap and are skipped.
            val emojiFolder = File(filesDir.absolutePath + File.separator + "Emoji")
            val arrayList = emojiFolder.listFiles()

            emojiAdapter = StickerListHolder(this)
            binding.recyclerView.adapter = emojiAdapter
            binding.recyclerView.layoutManager = GridLayoutManager(this,7)

            val esdc = ArrayList<EmojiStickersDataClass>()
            for (i in arrayList!!.indices){
                try {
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

        binding.cancelButton.setOnClickListener {
            bottomSheet!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // This listener is replaced near the end of onCreate, since a view keeps only one click
        // listener.
        binding.doneTV.setOnClickListener {
            bottomSheet!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // find the screen dimensions
        val displaymetrics = DisplayMetrics()
        try {
            // If this fails, both sizes stay 0 and createBitmap below throws for a zero-sized
            // bitmap.
            windowManager.defaultDisplay.getMetrics(displaymetrics)
        } catch (e:Exception){
        }
        val widthPixels = displaymetrics.widthPixels
        val heightPixels = displaymetrics.heightPixels

        // Example: a 1000x800 source with widthRatio 0.5 and heightRatio 0.75 becomes 500x600. The
        // points are used unscaled on the same canvas, so the ratios alone decide how the image
        // lines up with the drawn shape.
        sourceBitmap =Bitmap.createScaledBitmap(
            sourceBitmap!!,
            (sourceBitmap!!.width * widthRatio).toInt(),
            (sourceBitmap!!.height * heightRatio).toInt(),
            true
        )


        // Creating a bitmap of the same dimensions as that of the screen
        croppedBitmap =
            Bitmap.createBitmap(widthPixels, heightPixels, sourceBitmap!!.config)

        //create a canvas object using the bitmap created above
        val canvas = Canvas(croppedBitmap!!)
        // Default paint is opaque and FILL; anti-aliasing gives the mask edge partly transparent
        // pixels, which the compositing keeps as soft edges.
        val paint = Paint()
        paint.isAntiAlias = true

        var path :Path

        // The path starts at the first point; with the default FILL style the contour is filled as
        // if closed, which makes the mask.
        try {
            // SomeView.points is shared static state; if it is null, the catch leaves the mask
            // empty, so SRC_IN keeps nothing and ends with a null result, while SRC_OUT keeps the
            // whole visible image.
            path =Path()
            for (i in 0 until SomeView.points!!.size) {
                val mX: Float = SomeView.points!![i].x.toFloat()
                val mY: Float = SomeView.points!![i].y.toFloat()
                if (i == 0) path.moveTo(mX, mY) else path.lineTo(mX,mY)
            }
            canvas.drawPath(path,paint)
        } catch (e:Exception){
        }

        // it is the important step, the alpha will never be drawn.
        var xfermode: PorterDuffXfermode

        // SRC_IN keeps source pixels scaled by the mask's alpha, so only the shape's inside
        // survives; SRC_OUT scales them by one minus that alpha, so only the outside survives.
        xfermode = if(cropInside)
            PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        else
            PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);


        // The mode is set only after the path is drawn, so the mask itself was painted normally
        // and only the image draw below is masked.
        paint.xfermode = xfermode

        // the bitmap's dimension == screen
        canvas.drawBitmap(sourceBitmap!!, 0f, 0f, paint)


        // crop to the bounds of the non-transparent pixels
        val subx = croppedBitmap
        // Min starts past the last index and max at -1, so the first pixel with alpha updates all
        // four bounds. This takes one getPixel call per pixel of the screen-sized bitmap.
        var minX = subx!!.width
        var minY = subx.height
        var maxX = -1
        var maxY = -1
        for (y in 0 until subx.height) {
            for (x in 0 until subx.width) {
                // getPixel returns packed ARGB, so shifting right by 24 and masking with 255
                // leaves the alpha byte.
                val alpha = subx.getPixel(x, y) shr 24 and 255
                if (alpha > 0) {
                    if (x < minX) minX = x
                    if (x > maxX) maxX = x
                    if (y < minY) minY = y
                    if (y > maxY) maxY = y
                }
            }
        }
        // Bounds are inclusive, hence the +1. Example: if only (3,5) and (10,7) have alpha, the
        // result is 8x3 starting at (3,5). If no pixel had alpha, max stays -1, the result is null
        // and scalingImage is left unchanged.
        croppedBitmap = if (maxX >= minX && maxY >= minY) {
            Bitmap.createBitmap(subx, minX, minY, maxX - minX + 1, maxY - minY + 1)
        } else {
            null
        }

        croppedBitmap?.also {
            binding.scalingImage.setImageBitmap(it)
        }

        binding.textDialog.addTextColorPickerRecyclerView.setLayoutManager(LinearLayoutManager(
            applicationContext,
            LinearLayoutManager.HORIZONTAL,
            false
        ))
        binding.textDialog.addTextColorPickerRecyclerView.setHasFixedSize(true)
        TextColorAdapter(this).apply{
            // The color lives only on the input view; apply reads it back through
            // currentTextColor.
            dispatcher = { color ->
                binding.textDialog.textInput.setTextColor(color)
            }
            binding.textDialog.addTextColorPickerRecyclerView.adapter = this
        }

        // Three icons are built here with their events, and the same three are reinstalled on
        // every double-tap.
        deleteIcon = StickerIcon(
            ContextCompat.getDrawable(
                this,
                R.drawable.sticker_icon_delete
            ), 0
        )
        deleteIcon!!.iconEvent = DeleteStickerEvent()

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
            flipIcon,
            editIcon
        )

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
        // Only the double-tap callback acts; the others are required by the interface and left
        // empty.
        binding.textStickerView.onStickerOperationListener = object : StickerView.OnStickerOperationListener {
                override fun onStickerAdded(sticker: Sticker2?) {
                }
                override fun onStickerClicked(sticker: Sticker2?) {
                }

                override fun onStickerDeleted(sticker: Sticker2?) {
                }

                override fun onStickerDragFinished(sticker: Sticker2?) {
                }

                override fun onStickerTouchedDown(sticker: Sticker2?) {
                }

                override fun onStickerZoomFinished(sticker: Sticker2?) {
                }

                override fun onStickerFlipped(sticker: Sticker2?) {
                }

                // For a text sticker, opens the text dialog filled with its text and shows the
                // keyboard.
                override fun onStickerDoubleTapped(sticker: Sticker2) {
                    val newIcons = listOf(
                        deleteIcon,
                        flipIcon,
                        editIcon
                    )
                    binding.textStickerView.setIcons(newIcons)
                    if (sticker is TextSticker) {
                        DebugLog.hide(binding.appbar)
                        DebugLog.hide(binding.doneTV)
                        val textDialog: View = findViewById(R.id.text_dialog)
                        DebugLog.show(textDialog)
                        binding.textDialog.textInput.setText(sticker.getText())
                        binding.textDialog.textInput.requestFocus()

                        val inputMethodManager =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.showSoftInput(
                            binding.textDialog.textInput,
                            InputMethodManager.SHOW_IMPLICIT
                        )

                        // The tapped sticker is taken off the view, so an edit returns only as a
                        // new sticker made by the apply button; leaving the dialog another way
                        // keeps it removed.
                        binding.textStickerView.remove(sticker)
                        binding.stickerView.invalidate()
                    }
                }
            }
        // A background tap brings back the app bar and hides Done and the emoji card.
        binding.rootLayout.setOnClickListener {
            DebugLog.show(binding.appbar)
            DebugLog.hide(binding.doneTV)
            binding.emojisCard.visibility = View.GONE
        }
        binding.backButton.setOnClickListener {
            finish()
        }

        // Opens a cleared text dialog; SHOW_FORCED keeps the keyboard up until it is hidden
        // explicitly.
        binding.textContainer.setOnClickListener {
            binding.textDialog.textInput.text = null
            DebugLog.hide(binding.appbar)
            DebugLog.show(binding.doneTV)
            DebugLog.show(binding.textDialog.root)
            binding.textDialog.textInput.requestFocus()
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                0
            )
        }
        binding.textDialog.fontButton.setOnClickListener {
            // Flips between bold and default, bold on the first press from null; this listener is
            // replaced by the SheetFontClickListener set at the end of onCreate.
            typeface = if (typeface == Typeface.DEFAULT_BOLD) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
            binding.textDialog.textInput.typeface = typeface
        }
        binding.textDialog.applyButton.setOnClickListener {
            val textDialog: View = binding.textDialog.root

            // A press while the dialog is hidden does nothing.
            if (textDialog.isVisible) {
                val inputMethodManager: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(textDialog.windowToken, 0)
                // The sticker takes the input's text and current text color plus the typeface if
                // one was chosen; the input and typeface are then cleared so the next sticker
                // starts fresh.
                val textSticker = TextSticker(this@CropActivityFreeHand).apply {
                    setDrawable(
                        ContextCompat.getDrawable(
                            this@CropActivityFreeHand,
                            R.drawable.transparent_bg_text_sticker
                        )!!
                    )
                    setText(binding.textDialog.textInput.text.toString())
                    getTextPaint().setColor((binding.textDialog.textInput.currentTextColor))
                    setAlignment(Layout.Alignment.ALIGN_CENTER)
                    this@CropActivityFreeHand.typeface?.let {
                        this.setTypeface(it)
                    }
                }
                binding.textStickerView.addSticker(textSticker)
                binding.textStickerView.invalidate()
                binding.textDialog.textInput.text = null
                typeface = null
                DebugLog.hide(binding.textDialog.root)
                DebugLog.show(binding.appbar)
                DebugLog.show(binding.doneTV)
            }


        }
        // Sets the card visible before expanding it, because the background and coordinator taps
        // set it to GONE.
        binding.emojiContainer.setOnClickListener(View.OnClickListener {
            DebugLog.hide(binding.appbar)
            DebugLog.show(binding.doneTV)
            binding.emojisCard.visibility = View.VISIBLE
            bottomSheet!!.state = BottomSheetBehavior.STATE_EXPANDED
        })
        // Done is shown here with no flag check, whatever earlier taps did to it.
        binding.doneTV.visibility = View.VISIBLE
        // Done saves the sticker into the pack; the font button steps through the asset fonts.
        binding.doneTV.setOnClickListener(CropToolClickListener(this, CropToolClickListener.ACTION_SAVE))
        binding.textDialog.fontButton.setOnClickListener(SheetFontClickListener(this, 1))
    }

    /**
     * Collapses the sheet and adds the picked emoji as a new EmojiSticker child of stickerView;
     * earlier stickers stay as they are. A null esdc still adds a sticker, with a null bitmap.
     */
    override fun onEmojiSelected(esdc: EmojiStickersDataClass?) {
        bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
        currentSticker = EmojiSticker(this@CropActivityFreeHand).apply {
            setImageBitmap(esdc?.emojis)
        }
        binding.stickerView.addView(currentSticker)
    }

    companion object{
        const val INITIAL_INDEX = 0
    }

}
