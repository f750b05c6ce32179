// Stand-in for the xiaopo StickerView library (not served): a FrameLayout that holds, draws, moves, scales, flips
// and removes stickers. Member names are the ones the app calls.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import stickers.Sticker2;
import stickers.StickerIcon;

public class StickerView extends FrameLayout {

    /** Listener of sticker operations. */
    public interface OnStickerOperationListener {
        /** added */
        void onStickerAdded(Sticker2 sticker);
        /** clicked */
        void onStickerClicked(Sticker2 sticker);
        /** deleted */
        void onStickerDeleted(Sticker2 sticker);
        /** drag finished */
        void onStickerDragFinished(Sticker2 sticker);
        /** touched down */
        void onStickerTouchedDown(Sticker2 sticker);
        /** zoom finished */
        void onStickerZoomFinished(Sticker2 sticker);
        /** flipped */
        void onStickerFlipped(Sticker2 sticker);
        /** double tapped */
        void onStickerDoubleTapped(Sticker2 sticker);
    }

    /** Icons and borders are drawn only while this is set. */
    public static boolean showIcons = true;

    /** The operation listener. */
    public OnStickerOperationListener onStickerOperationListener;
    /** The stickers, drawn in order. */
    public final List<Sticker2> stickers = new ArrayList<>();
    /** The control icons of the current sticker. */
    public final List<StickerIcon> icons = new ArrayList<>();
    /** The current (last touched or added) sticker. */
    public Sticker2 currentSticker;
    /** Hides the current sticker's border and icons (set before the view is captured). */
    public boolean hideCurrentBorder;

    private boolean locked;
    private boolean constrained;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StickerIcon touchedIcon;
    private float lastX, lastY;
    private long lastDownTime;
    private boolean moved;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setColor(Color.WHITE);
    }

    public List<StickerIcon> getIcons() { return icons; }

    public void setIcons(List<StickerIcon> icons) {
        this.icons.clear();
        for (StickerIcon icon : icons) {
            // Null icons are dropped here, while the library copies the given list as it is.
            if (icon != null) this.icons.add(icon);
        }
        invalidate();
    }

    public StickerView setLocked(boolean locked) { this.locked = locked; return this; }

    public StickerView setConstrained(boolean constrained) { this.constrained = constrained; return this; }

    public List<Sticker2> getStickers() { return stickers; }

    public StickerView addSticker(Sticker2 sticker) {
        return addSticker(sticker, 1);
    }

    /** Adds the sticker centred on the view, scaled to half the view's shorter side. */
    public StickerView addSticker(Sticker2 sticker, int position) {
        // The position argument is ignored here, while the library places the sticker by its
        // position flags (centre, top, bottom, left, right). When the view has no size yet, this
        // stub keeps scale 1 and offsets from 0, where the library posts the add until the view is
        // laid out.
        float scale = 1f;
        if (getWidth() > 0 && getHeight() > 0 && sticker.getWidth() > 0) {
            scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(sticker.getWidth(), sticker.getHeight());
        }
        sticker.matrix.reset();
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerAdded(sticker);
        invalidate();
        return this;
    }

    /** Removes the sticker. */
    public boolean remove(Sticker2 sticker) {
        boolean removed = stickers.remove(sticker);
        if (removed) {
            if (currentSticker == sticker) currentSticker = null;
            if (onStickerOperationListener != null) onStickerOperationListener.onStickerDeleted(sticker);
            invalidate();
        }
        return removed;
    }

    public boolean removeCurrentSticker() {
        return currentSticker != null && remove(currentSticker);
    }

    public void removeAllStickers() {
        stickers.clear();
        currentSticker = null;
        invalidate();
    }

    /**
     * Only the horizontal flag is toggled here, while the library's flip takes direction flags and
     * can also flip vertically.
     */
    public void flipCurrentSticker() {
        if (currentSticker == null) return;
        currentSticker.isFlippedHorizontally = !currentSticker.isFlippedHorizontally;
        if (onStickerOperationListener != null) onStickerOperationListener.onStickerFlipped(currentSticker);
        invalidate();
    }

    /** Scales the current sticker about its centre so that its corner follows the touch. */
    public void zoomCurrentSticker(MotionEvent event) {
        // This stub only scales, while the library's corner-icon handler also rotates the sticker
        // to follow the touch.
        if (currentSticker == null) return;
        RectF b = currentSticker.getMappedBound();
        float cx = b.centerX(), cy = b.centerY();
        double old = Math.hypot(lastX - cx, lastY - cy);
        double now = Math.hypot(event.getX() - cx, event.getY() - cy);
        if (old > 1) {
            float s = (float) (now / old);
            currentSticker.matrix.postScale(s, s, cx, cy);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker2 sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null && !locked && showIcons && !hideCurrentBorder) {
            RectF b = currentSticker.getMappedBound();
            canvas.drawRect(b, borderPaint);
            for (StickerIcon icon : icons) {
                float ix = icon.getGravity() == StickerIcon.LEFT_TOP || icon.getGravity() == StickerIcon.LEFT_BOTTOM ? b.left : b.right;
                float iy = icon.getGravity() == StickerIcon.LEFT_TOP || icon.getGravity() == StickerIcon.RIGHT_TOP ? b.top : b.bottom;
                StickerIcon.drawAt(icon, canvas, ix, iy);
            }
        }
    }

    private Sticker2 findSticker(float px, float py) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(px, py)) return stickers.get(i);
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) return super.onTouchEvent(event);
        float px = event.getX(), py = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                touchedIcon = null;
                if (currentSticker != null && showIcons && !hideCurrentBorder) {
                    for (StickerIcon icon : icons) {
                        if (icon.isHit(px, py)) touchedIcon = icon;
                    }
                }
                if (touchedIcon != null) {
                    if (touchedIcon.getIconEvent() != null) touchedIcon.getIconEvent().onActionDown(this, event);
                } else {
                    Sticker2 hit = findSticker(px, py);
                    if (hit == null) {
                        lastX = px;
                        lastY = py;
                        return false;
                    }
                    boolean doubleTap = hit == currentSticker && event.getEventTime() - lastDownTime < 300;
                    currentSticker = hit;
                    lastDownTime = event.getEventTime();
                    if (onStickerOperationListener != null) {
                        onStickerOperationListener.onStickerTouchedDown(hit);
                        if (doubleTap) onStickerOperationListener.onStickerDoubleTapped(hit);
                    }
                }
                lastX = px;
                lastY = py;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchedIcon != null) {
                    if (touchedIcon.getIconEvent() != null) touchedIcon.getIconEvent().onActionMove(this, event);
                } else if (currentSticker != null) {
                    currentSticker.matrix.postTranslate(px - lastX, py - lastY);
                    if (constrained) keepInside(currentSticker);
                    moved = true;
                }
                lastX = px;
                lastY = py;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null) {
                    if (touchedIcon.getIconEvent() != null) touchedIcon.getIconEvent().onActionUp(this, event);
                } else if (currentSticker != null && onStickerOperationListener != null) {
                    if (moved) onStickerOperationListener.onStickerDragFinished(currentSticker); else onStickerOperationListener.onStickerClicked(currentSticker);
                }
                touchedIcon = null;
                invalidate();
                return true;
            // Second-finger events such as ACTION_POINTER_DOWN land here and are ignored, so this
            // stub has no two-finger zoom or rotation, which the library supports.
            default:
                return true;
        }
    }

    private void keepInside(Sticker2 sticker) {
        RectF b = sticker.getMappedBound();
        float dx = 0, dy = 0;
        if (b.centerX() < 0) dx = -b.centerX();
        if (b.centerX() > getWidth()) dx = getWidth() - b.centerX();
        if (b.centerY() < 0) dy = -b.centerY();
        if (b.centerY() > getHeight()) dy = getHeight() - b.centerY();
        sticker.matrix.postTranslate(dx, dy);
    }
}
