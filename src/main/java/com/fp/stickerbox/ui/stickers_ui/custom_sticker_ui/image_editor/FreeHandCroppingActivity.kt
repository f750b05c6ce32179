/*
 * Loads a picture from a file path passed in the intent, shows it in a preview pane, and lets the
 * user pick one of four crop modes by tapping containers that switch the selection and which views
 * are visible. Circle mode starts the CropImage library activity. Its result returns through
 * onActivityResult, which shows the cropped picture and stores it in the companion croppedBitmap,
 * a static field that outlives this screen. The other modes hand the tap to helper listeners built
 * with this activity and an integer code. onResume closes the screen once the sticker fragment's
 * static state shows a new picture or tray icon, and onDestroy stops the processor and recycles
 * held bitmaps other than croppedBitmap.
 */
package com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.fp.stickerbox.R
import app.databinding.ActivityFreeHandCroppingBinding
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.free_hand_cropping_test.CropActivityFreeHand
import com.fp.stickerbox.ui.stickers_ui.fragments.CreateStickerNewFragment
import com.theartofdev.edmodo.cropper.CropImage
import app.ads.AdConfig
import app.ads.BannerAdManager
import analysis.CropProcessor
import utils.DebugLog
import androidx.core.graphics.drawable.DrawableCompat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.crop.ui.CropActionListener
import app.crop.ui.PreviewToggleListener
import app.home.MultiClickListener2
import state.ActivityState
import java.io.IOException

/**
 * The helper listeners receive this activity, and many public properties below are aliases that
 * read or write the same private state.
 */
class FreeHandCroppingActivity : AppCompatActivity() {

    /**
     * Taken from the binding in onCreate, after the binding is inflated, so it is null until then.
     */
    private var someView: SomeView? = null

    private  var imageUri: Uri? = null
    var imagePath: String?=null
    private var originalBitmap: Bitmap? = null


    private  var maxWidth: Int? = null
    private  var maxHeight: Int? = null
    /**
     * Inside this class this instance field hides the companion's cachedBitmap alias, so the
     * unqualified use in onDestroy means this field, not croppedBitmap.
     */
    private var cachedBitmap: Bitmap?=null
    private var processor: CropProcessor? = null



    /**
     * The full decoded image in ARGB_8888; sourceBitmap and previewBitmap both return this same
     * object.
     */
    var currentBitmap: Bitmap? = null
    // Number of stickers already picked when this screen opened; onResume leaves once more are added
    private var initialPickedCount = 0


    var binding: ActivityFreeHandCroppingBinding? = null

    private val logTag = "ffnet"
    private val keyImageUri = "KEY_IMAGE_URI"
    private val keyImageMaxWidth = "KEY_IMAGE_MAX_WIDTH"
    private val keyImageMaxHeight = "KEY_IMAGE_MAX_HEIGHT"

    /**
     * Set to "square" or "circle" by the mode handlers and empty until one is tapped;
     * onActivityResult treats any value other than "square" as a circle.
     */
    var cropShape = ""

    // The names the crop helpers use for the members above.
    val selectedImage: Uri? get() = imageUri
    val sourceBitmap: Bitmap? get() = currentBitmap
    val previewBitmap: Bitmap? get() = currentBitmap
    val cropOverlay: SomeView? get() = someView
    var cropProcessor: CropProcessor?
        get() = processor
        set(value) { processor = value }
    var shape: String
        get() = cropShape
        set(value) { cropShape = value }
    val TAG: String get() = logTag
    var viewWidth: Int? = null
    var viewHeight: Int? = null
    var loadedBitmap: Bitmap? = null

    companion object{
        /**
         * Static, so it survives this activity; the three aliases below all read and write this
         * one field.
         */
        var croppedBitmap : Bitmap? = null
        // The same picture under the names the crop helpers use.
        var cachedBitmap: Bitmap?
            get() = croppedBitmap
            set(value) { croppedBitmap = value }
        var savedBitmap: Bitmap?
            get() = croppedBitmap
            set(value) { croppedBitmap = value }
        var displayedBitmap: Bitmap?
            get() = croppedBitmap
            set(value) { croppedBitmap = value }
    }
    /**
     * Centres the largest square, masks it to a circle, and adds a transparent 64 px margin on
     * each side. For an 800x600 source, minval is 600, left is 100 and top is 0; the output is
     * 728x728, the circle has radius 300 at (364, 364), and the 600 square lands in 64..664.
     * Returns null only when getBitmap throws IOException.
     */
    private fun makeCircularBitmap(path: Uri): Bitmap? {
        var output: Bitmap
        try {
            // Decodes the whole image; it is recycled below because only the masked copy is
            // returned.
            val source: Bitmap = MediaStore.Images.Media.getBitmap(contentResolver, path)
            val bmpWidth: Int = source.width
            val bmpHeight: Int = source.height
            val minval = Math.min(bmpWidth, bmpHeight)

            // Offsets of the centred square
            val left = (bmpWidth - minval) / 2
            val top = (bmpHeight - minval) / 2

            // Initializing the bitmap Surface
            output = Bitmap.createBitmap(minval + 128,
                minval + 128, Bitmap.Config.ARGB_8888)

            // Creating the rectangles for drawing
            val canvas = Canvas(output)
            val paint = Paint()
            val rectSize: Rect = Rect(left, top, left + minval,
                top + minval)
            val rectDestination: RectF = RectF(64F,
                64F,
                (output.width - 64).toFloat(),
                (output.height - 64).toFloat())
            paint.isAntiAlias = true

            // Clearing the Surface to draw Circular Bitmap
            canvas.drawARGB(0, 0, 0, 0)

            // Draw Circle and crop
            canvas.drawCircle(output.width / 2f,
                output.height / 2f,
                (output.width - 128) / 2f,
                paint)

            // Draw your bitmap on a Rectangle
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

            // draw the bitmap on the rectDestination
            canvas.drawBitmap(source,
                rectSize,
                rectDestination,
                paint)
            source.recycle()

            // Return the Circular Bitmap
            return output
        } catch (e: IOException) {
            return null
        }
    }

    /**
     * Handles only the CropImage request code. A successful result updates the preview and
     * croppedBitmap, and the library's error code is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {

                val result = CropImage.getActivityResult(data)
                // Cleared before the result code is checked, so the flag resets on success, cancel
                // or error.
                ActivityState.cropInProgress = false


                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val resultUri = result.uri
                        try {

                            // Square results are read back from the preview's drawable. If that
                            // drawable is not a BitmapDrawable, the cast throws and the empty
                            // catch leaves croppedBitmap unchanged.
                            if (cropShape == "square") {
                                binding!!.previewPane.setImageURI(resultUri)
                                croppedBitmap = ((binding!!.previewPane.drawable) as BitmapDrawable).bitmap
                            }else {
                                val bitmap = makeCircularBitmap(resultUri)
                                croppedBitmap = bitmap
                                binding!!.previewPane.setImageBitmap(bitmap)
                            }
                        } catch (e: Exception) {
                        }

                        ActivityState.cropInProgress = false
                        // Swaps the freehand overlay out so the cropped result is the visible
                        // picture.
                        runOnUiThread {
                            binding!!.previewPane.visibility = View.VISIBLE
                            binding!!.someView.visibility = View.INVISIBLE
                        }
                    }
                    CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                        DebugLog.log(logTag, "Circle crop failed: ${result?.error?.message}")
                    }
                }

            }
        }


    }

    /**
     * The binding must exist before initialize(), which puts the banner into bannerContainer, and
     * before someView is read from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = newBinding()
        setContentView(binding!!.root)

        initialize()

        // Snapshot of the pick count that onResume compares against to detect a newly added
        // sticker.
        initialPickedCount = CreateStickerNewFragment.pickedCount
        someView = binding!!.someView

        // Read the image passed to this activity.
        val extras = intent.extras
        if (extras != null) {
            // The extra is a file path: read as is for decodeFile, and as the file's Uri for the croppers.
            imagePath = extras.getString("image_uri")
            imageUri = imagePath?.let { Uri.fromFile(java.io.File(it)) }
            DebugLog.log("Image Uri: $imagePath")
        }

        try {

            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888

            // decodeFile returns null for a missing or undecodable file. The currentBitmap!! below
            // then throws, the inner catch swallows it, and the preview stays empty.
            currentBitmap = imagePath?.let { path ->
                BitmapFactory.decodeFile(path, options)
            }

            // Holds the same object as currentBitmap, so recycling it in onDestroy also recycles
            // currentBitmap.
            originalBitmap = currentBitmap

            try {
                val drawable : Drawable? = ResourcesCompat.getDrawable(resources,R.drawable.arisha_sticker,null)

                if (drawable != null) {
                    DrawableCompat.wrap(drawable)
                }

                try {
                    if(!currentBitmap!!.isRecycled) {
                        binding!!.previewPane.setImageBitmap(currentBitmap)
                    }
                }catch (e: Exception){

                }
            }catch (e: IOException) {
            }


        }catch (e: IOException) {
        }




        // Each of the four mode handlers selects exactly its own container and clears the other
        // three, so only one mode looks active.
        binding!!.autoCropContainer.setOnClickListener {
            binding!!.autoCropContainer.isSelected = true
            binding!!.freeHandCropContainer.isSelected = false
            binding!!.rectangularCropContainer.isSelected = false
            binding!!.circleCropContainer.isSelected = false

            binding!!.previewPane.visibility = View.VISIBLE
            binding!!.someView.visibility = View.INVISIBLE
            binding!!.rectangularCropView.visibility = View.INVISIBLE
            CropActionListener(this, 0).onClick(it)
        }

        // Freehand shows the overlay on top of the preview so strokes can be drawn over the
        // picture.
        binding!!.freeHandCropContainer.setOnClickListener {
            binding!!.autoCropContainer.isSelected = false
            binding!!.freeHandCropContainer.isSelected = true
            binding!!.rectangularCropContainer.isSelected = false
            binding!!.circleCropContainer.isSelected = false

            binding!!.previewPane.visibility = View.VISIBLE
            binding!!.someView.visibility = View.VISIBLE
            binding!!.rectangularCropView.visibility = View.INVISIBLE
            PreviewToggleListener(this, 0).onClick(it)
        }

        // Rectangular mode marks the shape as square and shows the rectangle view before handing
        // the tap on.
        binding!!.rectangularCropContainer.setOnClickListener {
            binding!!.autoCropContainer.isSelected = false
            binding!!.freeHandCropContainer.isSelected = false
            binding!!.rectangularCropContainer.isSelected = true
            binding!!.circleCropContainer.isSelected = false

            cropShape = "square"
            binding!!.previewPane.visibility = View.VISIBLE
            binding!!.someView.visibility = View.INVISIBLE
            binding!!.rectangularCropView.visibility = View.VISIBLE
            MultiClickListener2(this, 10).onClick(it)
        }

        // Does nothing without a Uri. Views are not switched here; onActivityResult switches them
        // when the crop returns.
        binding!!.circleCropContainer.setOnClickListener {
            binding!!.autoCropContainer.isSelected = false
            binding!!.freeHandCropContainer.isSelected = false
            binding!!.rectangularCropContainer.isSelected = false
            binding!!.circleCropContainer.isSelected = true

            cropShape = "circle"
            imageUri?.let { uri ->
                ActivityState.cropInProgress = true
                CropImage.activity(uri).start(this)
            }
        }


        // Done opens the text and emoji editor with the picture shown in the preview.
        binding!!.doneTV.setOnClickListener(CropActionListener(this, 1))

        binding!!.backButton.setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * Only IOException from stop() is caught and logged, and the bitmaps are recycled after the
     * processor is stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        DebugLog.log("Destroyed")

        // 1) stop the analyzer
        processor?.let {
            try { it.stop() }
            catch(e: IOException) {
                DebugLog.log(logTag, "Stop analyzer failed: ${e.message}")
            }
        }

        // 2) help GC
        imageUri = null

        // 3) recycle the held bitmaps, but not the cropped picture the editors show after this screen
        arrayOf(originalBitmap, cachedBitmap).filter { it !== Companion.croppedBitmap }
            .forEach { bmp ->
                bmp?.takeIf { !it.isRecycled }?.recycle()
            }
    }



    /**
     * The reset runs 2000 ms later in lifecycleScope. If the activity is destroyed first, the
     * scope is cancelled and the reset never runs.
     */
    override fun onPause() {
        super.onPause()
        DebugLog.log("Paused")
        lifecycleScope.launch {
            delay(2000)

                binding!!.previewPane.visibility = View.VISIBLE
                binding!!.someView.visibility = View.INVISIBLE
                binding!!.rectangularCropView.visibility = View.INVISIBLE


            // Remove any strokes that were drawn before.
            someView?.let { someView ->
                val strokes = SomeView.strokes!!
                // Clears the shared stroke list, which the !! requires to be non-null. The paint
                // is set to opaque white (-1 as an ARGB int) in stroke style, and isReset plus
                // invalidate make the overlay redraw.
                strokes.clear()
                someView.paint.color = -1
                someView.paint.style = Paint.Style.STROKE
                someView.isReset = true
                someView.invalidate()
                val progressDialog = ProgressDialog(someView.mContext)
                progressDialog.dismiss()
            }

            val progressDialog = ProgressDialog(this@FreeHandCroppingActivity)
            progressDialog.dismiss()

        }
    }

    /**
     * For pack icons the screen closes once the selected pack has a tray file name; otherwise it
     * closes once pickedCount has grown since onCreate. Any exception, such as a null
     * selectedPack, is swallowed and the screen stays open.
     */
    override fun onResume() {
        super.onResume()

        try{
            if (CreateStickerNewFragment.sourceType == "pack_icon") {

                if (CreateStickerNewFragment.selectedPack!!.trayImageFileName != "") {
                    onBackPressed()
                }
            } else if (CreateStickerNewFragment.pickedCount > initialPickedCount) {
                onBackPressed()
            }
        }catch (_: Exception){

        }
    }


    private fun newBinding(): ActivityFreeHandCroppingBinding {
        return ActivityFreeHandCroppingBinding.inflate(layoutInflater)
    }

    private fun initialize() {
        BannerAdManager.showAd(AdConfig.offerEnabled,  this,
            binding!!.bannerContainer, false)
    }


    /**
     * The sizes are written only when set, because putInt needs a non-null Int.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(keyImageUri, imageUri)
        if (maxWidth != null) {
            outState.putInt(keyImageMaxWidth, maxWidth!!)
        }
        if (maxHeight != null) {
            outState.putInt(keyImageMaxHeight, maxHeight!!)
        }
    }


    /**
     * Opens CropActivityFreeHand with the ratios and the Uri as a string, then fades and finishes
     * the caller. The context must be an Activity: the cast comes after startActivity, so any
     * other context starts the crop screen and then throws.
     */
    object CropLauncher {
        fun start(
            context: Context,
            widthRatio: Float,
            heightRatio: Float,
            uri: Uri
        ) {
            val intent = Intent(context, CropActivityFreeHand::class.java)
            intent.putExtra("crop", true)
            intent.putExtra("heightratio", heightRatio)
            intent.putExtra("widthratio", widthRatio)
            intent.putExtra("URI", uri.toString())
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            context.finish()
        }
    }
}
