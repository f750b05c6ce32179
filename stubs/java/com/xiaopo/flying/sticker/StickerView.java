// Stand-in for the xiaopo StickerView library (not served): a FrameLayout that holds, draws, moves, scales, flips
// and removes stickers. Member names are the ones the app calls (several are the library's short names).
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
    public interface a_2 {
        /** added */
        void a(Sticker2 sticker);
        /** clicked */
        void b(Sticker2 sticker);
        /** deleted */
        void c(Sticker2 sticker);
        /** drag finished */
        void d(Sticker2 sticker);
        /** touched down */
        void e(Sticker2 sticker);
        /** zoom finished */
        void f(Sticker2 sticker);
        /** flipped */
        void g(Sticker2 sticker);
        /** double tapped */
        void h(Sticker2 sticker);
    }

    /** Icons and borders are drawn only while this is set. */
    public static boolean C = true;

    /** The operation listener. */
    public a_2 z;
    /** The stickers, drawn in order. */
    public final List<Sticker2> c = new ArrayList<>();
    /** The control icons of the current sticker. */
    public final List<StickerIcon> d = new ArrayList<>();
    /** The current (last touched or added) sticker. */
    public Sticker2 w;
    /** Hides the current sticker's border and icons (set before the view is captured). */
    public boolean x;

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

    public List<StickerIcon> getIcons() { return d; }

    public void setIcons(List<StickerIcon> icons) {
        d.clear();
        for (StickerIcon icon : icons) {
            if (icon != null) d.add(icon);
        }
        invalidate();
    }

    public StickerView setLocked(boolean locked) { this.locked = locked; return this; }

    public StickerView setConstrained(boolean constrained) { this.constrained = constrained; return this; }

    public List<Sticker2> getStickers() { return c; }

    public StickerView addSticker(Sticker2 sticker) {
        return a(sticker, 1);
    }

    /** Adds the sticker centred on the view, scaled to half the view's shorter side. */
    public StickerView a(Sticker2 sticker, int position) {
        float scale = 1f;
        if (getWidth() > 0 && getHeight() > 0 && sticker.getWidth() > 0) {
            scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(sticker.getWidth(), sticker.getHeight());
        }
        sticker.matrix.reset();
        sticker.matrix.postScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                (getHeight() - sticker.getHeight() * scale) / 2f);
        c.add(sticker);
        w = sticker;
        if (z != null) z.a(sticker);
        invalidate();
        return this;
    }

    /** Removes the sticker. */
    public boolean j(Sticker2 sticker) {
        boolean removed = c.remove(sticker);
        if (removed) {
            if (w == sticker) w = null;
            if (z != null) z.c(sticker);
            invalidate();
        }
        return removed;
    }

    public boolean removeCurrentSticker() {
        return w != null && j(w);
    }

    public void removeAllStickers() {
        c.clear();
        w = null;
        invalidate();
    }

    public void flipCurrentSticker() {
        if (w == null) return;
        w.isFlippedHorizontally = !w.isFlippedHorizontally;
        if (z != null) z.g(w);
        invalidate();
    }

    /** Scales the current sticker about its centre so that its corner follows the touch. */
    public void zoomCurrentSticker(MotionEvent event) {
        if (w == null) return;
        RectF b = w.getMappedBound();
        float cx = b.centerX(), cy = b.centerY();
        double old = Math.hypot(lastX - cx, lastY - cy);
        double now = Math.hypot(event.getX() - cx, event.getY() - cy);
        if (old > 1) {
            float s = (float) (now / old);
            w.matrix.postScale(s, s, cx, cy);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker2 sticker : c) {
            sticker.draw(canvas);
        }
        if (w != null && !locked && C && !x) {
            RectF b = w.getMappedBound();
            canvas.drawRect(b, borderPaint);
            for (StickerIcon icon : d) {
                float ix = icon.getGravity() == StickerIcon.LEFT_TOP || icon.getGravity() == StickerIcon.LEFT_BOTTOM ? b.left : b.right;
                float iy = icon.getGravity() == StickerIcon.LEFT_TOP || icon.getGravity() == StickerIcon.RIGHT_TOP ? b.top : b.bottom;
                StickerIcon.drawAt(icon, canvas, ix, iy);
            }
        }
    }

    private Sticker2 findSticker(float px, float py) {
        for (int i = c.size() - 1; i >= 0; i--) {
            if (c.get(i).contains(px, py)) return c.get(i);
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
                if (w != null && C && !x) {
                    for (StickerIcon icon : d) {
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
                    boolean doubleTap = hit == w && event.getEventTime() - lastDownTime < 300;
                    w = hit;
                    lastDownTime = event.getEventTime();
                    if (z != null) {
                        z.e(hit);
                        if (doubleTap) z.h(hit);
                    }
                }
                lastX = px;
                lastY = py;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchedIcon != null) {
                    if (touchedIcon.getIconEvent() != null) touchedIcon.getIconEvent().onActionMove(this, event);
                } else if (w != null) {
                    w.matrix.postTranslate(px - lastX, py - lastY);
                    if (constrained) keepInside(w);
                    moved = true;
                }
                lastX = px;
                lastY = py;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null) {
                    if (touchedIcon.getIconEvent() != null) touchedIcon.getIconEvent().onActionUp(this, event);
                } else if (w != null && z != null) {
                    if (moved) z.d(w); else z.b(w);
                }
                touchedIcon = null;
                invalidate();
                return true;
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
