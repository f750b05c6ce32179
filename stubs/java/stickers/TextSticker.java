// Stand-in for the xiaopo StickerView library (not served): text laid out inside a background drawable.
package stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker2 {
    private static final int DEFAULT_SIZE = 400;
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private Drawable drawable;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;

    public TextSticker(Context context) {
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(64f);
    }

    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    @Override public Drawable getDrawable() { return drawable; }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public String getText() { return text; }

    public TextPaint getTextPaint() { return textPaint; }

    public TextSticker setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    public TextSticker setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    /**
     * With no drawable, this stub falls back to 400 by 200, while the library gives a text sticker
     * a transparent default background whose size is used instead.
     */
    @Override public int getWidth() {
        return drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : DEFAULT_SIZE;
    }

    @Override public int getHeight() {
        return drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : DEFAULT_SIZE / 2;
    }

    private StaticLayout layout() {
        return StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, Math.max(1, getWidth()))
                .setAlignment(alignment).build();
    }

    /** Shrinks the text size until the text fits the sticker's height. */
    public TextSticker resizeText() {
        float size = 64f;
        textPaint.setTextSize(size);
        // Text that still does not fit at 8 px is left as it is here, while the library ends
        // over-long text with an ellipsis once it reaches its minimum size.
        while (size > 8f && layout().getHeight() > getHeight()) {
            size -= 2f;
            textPaint.setTextSize(size);
        }
        return this;
    }

    @Override public void drawContent(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
        StaticLayout l = layout();
        canvas.save();
        canvas.translate(0, (getHeight() - l.getHeight()) / 2f);
        l.draw(canvas);
        canvas.restore();
    }
}
