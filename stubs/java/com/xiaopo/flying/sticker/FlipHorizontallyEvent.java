// Stand-in for the xiaopo StickerView library (not served): the icon that mirrors the current sticker.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override public void onActionDown(StickerView stickerView, MotionEvent event) { }

    @Override public void onActionMove(StickerView stickerView, MotionEvent event) { }

    @Override public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker();
    }
}
