// Stand-in for the xiaopo StickerView library (not served): the icon that scales the current sticker while dragged.
package zooming;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerIconEvent;
import com.xiaopo.flying.sticker.StickerView;

public class ZoomStickerEvent implements StickerIconEvent {
    @Override public void onActionDown(StickerView stickerView, MotionEvent event) { }

    @Override public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomCurrentSticker(event);
    }

    @Override public void onActionUp(StickerView stickerView, MotionEvent event) { }
}
