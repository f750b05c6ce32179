/*
 * Shows a drawable resource stretched to the screen size and draws a green square crop frame over
 * it, which the user can resize or drag by touch. The frame corners, its centre and the last touch
 * position are static fields, so every instance of the view shares them. onDraw places a 300-pixel
 * square in the middle of the view when topLeft is still (0,0). On each move event, onTouchEvent
 * checks candidate corner positions with isWithinCenter, applies the ones that pass, and calls
 * invalidate so the frame is redrawn.
 */
package com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.custom_canvass.rectangular_crop_test;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fp.stickerbox.R;

public class CropView extends androidx.appcompat.widget.AppCompatImageView {
    public Bitmap bitmap;
    public final Paint paint = new Paint();
    public final Context context;
    /**
     * Frame corners in view pixels; a topLeft of (0,0) tells onDraw that the frame has not been
     * placed yet.
     */
    public static Point topLeft;
    public static Point bottomRight;
    public static Point center;
    /**
     * Pointer position from the previous down or handled move event, used as the reference for
     * drag deltas.
     */
    public static Point lastTouch;
    // Image dimensions
    public int scaledWidth ;

    public CropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.doctor_who);
        this.context = context;
        setFocusable(true);
        setFocusableInTouchMode(true);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int deviceWidth = displayMetrics.widthPixels;
        int deviceHeight = displayMetrics.heightPixels;

        // Separate x and y factors stretch the image to the exact display size without keeping its
        // aspect ratio; a 500x1000 image on a 1080x1920 screen gets factors 2.16 and 1.92.
        float scale_width = deviceWidth / (float) bitmap.getWidth();
        float scale_height = deviceHeight / (float) bitmap.getHeight();
        // Calculate the scaled dimensions
        int scaledWidth = (int) (scale_width * bitmap.getWidth());
        int scaledHeight = (int) (bitmap.getHeight() * scale_height);


        // Scale the bitmap
        bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);


        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        // Fresh (0,0) points reset the shared frame for every instance, so the next onDraw
        // re-centres it.
        topLeft = new Point();
        bottomRight = new Point();
        center = new Point();
        lastTouch = new Point();
    }

    // Check if a point lies within the displayed image bounds around the center
    public final boolean isWithinCenter(PointF point) {
        // Entries 0 and 4 of the image matrix are the x and y scale factors, so the drawable's
        // intrinsic size times them gives its on-screen size; the point passes if it falls in a
        // box of that size centred on center, edges included.
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        scaledWidth = Math.round(getDrawable().getIntrinsicWidth()*values[0]);
        int scaledHeight = Math.round(getDrawable().getIntrinsicHeight()*values[4]);
        return point.x >= center.x - scaledWidth / 2 && point.x <= center.x + scaledWidth / 2
                && point.y >= center.y - scaledHeight / 2 && point.y <= center.y + scaledHeight / 2;
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, 0, 0, this.paint);
        // For a 1080x1920 view this places the square from (390,810) to (690,1110).
        if (topLeft.equals(0,0)){
            center.set(getWidth()/2,getHeight()/2);
            topLeft.set((getWidth()-300)/2, (getHeight()-300)/2);
            bottomRight.set(topLeft.x + 300, topLeft.y + 300);
        }
        canvas.drawRect(topLeft.x,topLeft.y,bottomRight.x,bottomRight.y,this.paint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // A down event falls through to record the touch point; a move resizes or drags the frame
        // and then records the point; an up event clears it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:

                // Touches more than 10 pixels outside the frame are ignored, and because this
                // returns early they do not update lastTouch.
                boolean insideCrop = event.getX() >= topLeft.x - 10
                        && event.getX() <= bottomRight.x + 10
                        && event.getY() >= topLeft.y - 10
                        && event.getY() <= bottomRight.y + 10;
                if (!insideCrop){
                    return true;
                }
                int newX = (int) event.getX();
                int newY = (int) event.getY();
                // Check if the touch is near an edge of the crop rectangle
                int cropArea = 0;

                // Check if the touch position is near the left edge
                if (newX >= topLeft.x - 10 && newX <= topLeft.x + 10) {
                    // The edges are tested left, top, right, bottom, so a touch near a corner
                    // takes the first match; near the top-left corner it counts as the left edge.
                    cropArea = 1;
                }
                // Check if the touch position is near the top edge
                else if (newY >= topLeft.y - 10 && newY <= topLeft.y + 10) {
                    cropArea = 2;
                }
                // Check if the touch position is near the right edge
                else if (newX >= bottomRight.x - 10 && newX <= bottomRight.x + 10) {
                    cropArea = 3;
                }
                // Check if the touch position is near the bottom edge
                else if (newY >= bottomRight.y - 10 && newY <= bottomRight.y + 10) {
                    cropArea = 4;
                }

                // If the touch is near an edge, resize the crop rectangle
                if (cropArea != 0) {

                    switch (cropArea) {
                        case 1:
                            int deltaX = newX - topLeft.x;
                            // Both coordinates shift by the horizontal delta, so width and height
                            // change equally and the frame stays square; with topLeft at (390,810)
                            // and a touch at x=395, topLeft becomes (395,815).
                            PointF newTopLeft = new PointF(topLeft.x+deltaX, topLeft.y+deltaX);
                            // The corner moves only if its new position stays within the displayed
                            // image and above and left of the bottom-right corner.
                            if(isWithinCenter(newTopLeft) && newTopLeft.x < bottomRight.x
                                    && newTopLeft.y < bottomRight.y) topLeft.set(topLeft.x+deltaX, topLeft.y+deltaX);
                            break;
                        case 2:
                            int deltaY = newY - topLeft.y;
                            PointF newTopLeftY = new PointF(topLeft.x+deltaY, topLeft.y+deltaY);
                            if(isWithinCenter(newTopLeftY) && newTopLeftY.x < bottomRight.x
                                    && newTopLeftY.y < bottomRight.y) topLeft.set(topLeft.x + deltaY, topLeft.y + deltaY);
                            break;
                        case 3:
                            int deltaRight = newX - bottomRight.x;
                            PointF newBottomRight = new PointF(bottomRight.x+deltaRight, bottomRight.y+deltaRight);
                            // The bottom-right corner also moves diagonally by one delta, and the
                            // move is accepted when the corner stays within the displayed image
                            // bounds.
                            if(isWithinCenter(newBottomRight)) bottomRight.set(bottomRight.x + deltaRight, bottomRight.y + deltaRight);
                            break;
                        case 4:
                            int deltaBottom = newY - bottomRight.y;
                            PointF newBottomRightY = new PointF(bottomRight.x+deltaBottom, bottomRight.y+deltaBottom);
                            if(isWithinCenter(newBottomRightY)) bottomRight.set(bottomRight.x + deltaBottom, bottomRight.y + deltaBottom);
                            break;

                    }

                } else {
                    // If the touch is inside the crop area, move it
                    int deltaX = (int) event.getX() - lastTouch.x;
                    // Deltas are measured from lastTouch, so the first move after a down event is
                    // measured from the down position.
                    int deltaY = (int) event.getY() - lastTouch.y;

                    PointF newTopLeftXY = new PointF(topLeft.x+deltaX, topLeft.y+deltaY);
                    PointF newBottomRightXY = new PointF(bottomRight.x+deltaX, bottomRight.y+deltaY);
                    // If either corner would leave the image area, the whole drag step is dropped
                    // for this event.
                    if(isWithinCenter(newTopLeftXY) && isWithinCenter(newBottomRightXY)){
                        topLeft.set(topLeft.x + deltaX, topLeft.y + deltaY);
                        bottomRight.set(bottomRight.x + deltaX, bottomRight.y + deltaY);
                    }

                }

                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Resets the drag reference to (0,0) until the next down event sets it.
                lastTouch = new Point();
                return true;
            default:
                return true;
        }

        // Reached only by down events and handled move events, so ignored touches leave the drag
        // reference unchanged.
        lastTouch.set((int) event.getX(), (int) event.getY());
        return true;
    }

}
