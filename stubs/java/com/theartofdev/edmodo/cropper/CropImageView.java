// Stand-in for edmodo android-image-cropper (not served): shows a picture with a crop window that the user moves
// (drag inside) and resizes (drag the bottom-right corner), and crops the picture to that window.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {
    public enum Guidelines { OFF, ON_TOUCH, ON }

    public enum CropShape { RECTANGLE, OVAL }

    /**
     * This serves both as the touch radius around the corner and as the smallest window side, in
     * raw pixels (view pixels for the touch, bitmap pixels for the size), where the library gives
     * its touch radius and minimum window size in dp.
     */
    private static final float CORNER = 48f;
    private Bitmap bitmap;
    private CropImageOptions options = new CropImageOptions();
    /** The crop window in bitmap coordinates. */
    private final RectF window = new RectF();
    private final Matrix toView = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private float lastX, lastY;
    private boolean resizing, touching;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x99000000);
    }

    public void setOptions(CropImageOptions options) {
        this.options = options;
        resetWindow();
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetWindow();
    }

    public RectF getCropWindow() { return new RectF(window); }

    /** Moves the crop window to the given rectangle (bitmap coordinates), kept inside the picture. */
    public void setCropWindow(RectF rect) {
        window.set(rect);
        clampWindow();
        invalidate();
    }

    /** Starts with the largest centred window of the wanted aspect ratio, at 80 % of the picture. */
    private void resetWindow() {
        if (bitmap == null) return;
        float w = bitmap.getWidth() * 0.8f, h = bitmap.getHeight() * 0.8f;
        if (options.fixAspectRatio) {
            float ratio = options.aspectRatioX / (float) options.aspectRatioY;
            if (w / h > ratio) w = h * ratio; else h = w / ratio;
        }
        float l = (bitmap.getWidth() - w) / 2f, t = (bitmap.getHeight() - h) / 2f;
        window.set(l, t, l + w, t + h);
        invalidate();
    }

    private void clampWindow() {
        if (bitmap == null) return;
        float w = Math.min(window.width(), bitmap.getWidth()), h = Math.min(window.height(), bitmap.getHeight());
        float l = Math.max(0, Math.min(window.left, bitmap.getWidth() - w));
        float t = Math.max(0, Math.min(window.top, bitmap.getHeight() - h));
        window.set(l, t, l + w, t + h);
    }

    /** The part of the picture inside the crop window; outside an oval window the pixels are transparent. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        Rect r = new Rect(Math.round(window.left), Math.round(window.top), Math.round(window.right), Math.round(window.bottom));
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap cropped = Bitmap.createBitmap(bitmap, r.left, r.top, Math.max(1, r.width()), Math.max(1, r.height()));
        if (options.cropShape != CropShape.OVAL) return cropped;
        Bitmap oval = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(oval);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, cropped.getWidth(), cropped.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return oval;
    }

    private void updateMatrix() {
        toView.reset();
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        float s = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        toView.postScale(s, s);
        toView.postTranslate((getWidth() - bitmap.getWidth() * s) / 2f, (getHeight() - bitmap.getHeight() * s) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        updateMatrix();
        canvas.drawBitmap(bitmap, toView, null);
        RectF v = new RectF(window);
        toView.mapRect(v);
        // Only the bands above and below the window are shaded; the library shades the picture on
        // all four sides of the window.
        canvas.drawRect(0, 0, getWidth(), v.top, shadePaint);
        canvas.drawRect(0, v.bottom, getWidth(), getHeight(), shadePaint);
        if (options.cropShape == CropShape.OVAL) canvas.drawOval(v, framePaint); else canvas.drawRect(v, framePaint);
        if (options.guidelines == Guidelines.ON || (options.guidelines == Guidelines.ON_TOUCH && touching)) {
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(v.left + v.width() * i / 3f, v.top, v.left + v.width() * i / 3f, v.bottom, framePaint);
                canvas.drawLine(v.left, v.top + v.height() * i / 3f, v.right, v.top + v.height() * i / 3f, framePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        updateMatrix();
        Matrix toBitmap = new Matrix();
        toView.invert(toBitmap);
        float[] p = {event.getX(), event.getY()};
        toBitmap.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                float[] corner = {window.right, window.bottom};
                toView.mapPoints(corner);
                resizing = Math.hypot(event.getX() - corner[0], event.getY() - corner[1]) < CORNER;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = p[0] - lastX, dy = p[1] - lastY;
                if (resizing) {
                    float w = Math.max(CORNER, window.width() + dx), h = Math.max(CORNER, window.height() + dy);
                    if (options.fixAspectRatio) h = w * options.aspectRatioY / options.aspectRatioX;
                    window.set(window.left, window.top, window.left + w, window.top + h);
                } else {
                    window.offset(dx, dy);
                }
                clampWindow();
                break;
            default:
                touching = false;
                resizing = false;
        }
        lastX = p[0];
        lastY = p[1];
        invalidate();
        return true;
    }
}
