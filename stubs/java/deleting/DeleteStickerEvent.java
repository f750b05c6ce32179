// Stand-in for the xiaopo StickerView library (not served): the icon that removes the current sticker.
package deleting;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerIconEvent;
import com.xiaopo.flying.sticker.StickerView;

public class DeleteStickerEvent implements StickerIconEvent {
    @Override public void onActionDown(StickerView stickerView, MotionEvent event) { }

    @Override public void onActionMove(StickerView stickerView, MotionEvent event) { }

    @Override public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }
}
