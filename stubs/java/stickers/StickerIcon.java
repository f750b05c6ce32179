// Stand-in for the xiaopo StickerView library (not served): a control icon drawn at one corner of the current sticker.
package stickers;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.xiaopo.flying.sticker.StickerIconEvent;

public class StickerIcon {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;
    public static final float RADIUS = 30f;

    private final Drawable drawable;
    private final int gravity;
    private StickerIconEvent iconEvent;
    float x;
    float y;

    public StickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public int getGravity() { return gravity; }

    public StickerIconEvent getIconEvent() { return iconEvent; }

    public void setIconEvent(StickerIconEvent iconEvent) { this.iconEvent = iconEvent; }

    public boolean isHit(float px, float py) {
        float dx = px - x, dy = py - y;
        return dx * dx + dy * dy <= RADIUS * RADIUS;
    }

    /**
     * Only the drawable is drawn here, while the library's icon also paints a filled circle behind
     * it.
     */
    void draw(Canvas canvas, float cx, float cy) {
        x = cx;
        y = cy;
        if (drawable != null) {
            drawable.setBounds((int) (cx - RADIUS), (int) (cy - RADIUS), (int) (cx + RADIUS), (int) (cy + RADIUS));
            drawable.draw(canvas);
        }
    }

    /** Called by StickerView, which lives in another package. */
    public static void drawAt(StickerIcon icon, Canvas canvas, float cx, float cy) {
        icon.draw(canvas, cx, cy);
    }
}
