package com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The free-hand lasso over the picture: while [cropEnabled], the finger's path is recorded in
 * [points] (view coordinates, which are those of [bitmap], the picture scaled to the view). Lifting
 * the finger closes the outline and opens the cut screen with the picture and the scale factors.
 */
class SomeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), View.OnTouchListener {

    companion object {
        /** The outline of the current lasso. */
        @JvmStatic
        var points: ArrayList<Point>? = ArrayList()

        /** Finished outlines still drawn on the view. */
        @JvmStatic
        var strokes: ArrayList<Path>? = ArrayList()

        /** Fewer points than this make no area to cut. */
        const val MIN_POINTS = 3
    }

    var imageUri: Uri? = null
    val viewContext: Context get() = context
    val mContext: Context get() = context
    var bitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    var bitmapWidth = 0f
    var bitmapHeight = 0f
    var widthScale = 1f
    var heightScale = 1f
    var paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 5f }
    var cropEnabled = false
    var isEditing = false
    var isReset = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!cropEnabled) return
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        strokes?.forEach { canvas.drawPath(it, paint) }
        val pts = points ?: return
        if (pts.isEmpty()) return
        val path = Path()
        path.moveTo(pts[0].x.toFloat(), pts[0].y.toFloat())
        for (p in pts) path.lineTo(p.x.toFloat(), p.y.toFloat())
        canvas.drawPath(path, paint)
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!cropEnabled || isEditing) return false
        val pts = points ?: ArrayList<Point>().also { points = it }
        val point = Point(event.x.toInt(), event.y.toInt())
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isReset = false
                pts.clear()
                pts.add(point)
            }
            MotionEvent.ACTION_MOVE -> pts.add(point)
            MotionEvent.ACTION_UP -> {
                pts.add(point)
                if (pts.size >= MIN_POINTS && imageUri != null) {
                    pts.add(Point(pts[0]))
                    isEditing = true
                    FreeHandCroppingActivity.CropLauncher.start(viewContext, widthScale, heightScale, imageUri!!)
                }
            }
        }
        invalidate()
        return true
    }
}
