/*
 * Operations an animation backend offers beyond size and frame timing: color filter, bounds,
 * clearing, drawing and prefetching frames, and frame and loop counts.
 */
package animation.backend;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public interface AnimationBackend extends AnimationInfo 
{
    void setColorFilter(ColorFilter c);
    void setBounds(Rect r);
    void clear();
    boolean drawFrame(int frameNumber, Canvas canvas, Drawable d);
    void prefetchFrame(int frameNumber);
    int getFrameCount();
    int getLoopCount();
}
