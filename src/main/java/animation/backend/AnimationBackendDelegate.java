/*
 * Forwards every AnimationBackend call to a wrapped target, so a subclass can intercept just the
 * calls it needs; only drawFrame can be overridden, and the other overrides are final. When target
 * is null the call is skipped and a fallback is returned: 0 for sizes and frame durations, -1 for
 * frame and loop counts, and false from drawFrame.
 */
package animation.backend;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import drawing.Backend;

public class AnimationBackendDelegate<T extends AnimationBackend> implements AnimationBackend
{    
    public final T target;
    
    public AnimationBackendDelegate(Backend c) 
    {
        super();
        // The cast is checked only against AnimationBackend, the bound of T, so a narrower T is
        // not verified here.
        target = (T)c;
    }
    
    @Override
    public final int getIntrinsicWidth() 
    {
        return target == null ? 0 : target.getIntrinsicWidth();
    }

    @Override
    public final int getIntrinsicHeight() 
    {
        return target == null ? 0 : target.getIntrinsicHeight();
    }

    @Override
    public final void setColorFilter(ColorFilter c) 
    {
        if (target != null) target.setColorFilter(c);
    }
    
    @Override
    public final void clear() 
    {
        if (target != null) target.clear();
    }
    
    @Override
    public boolean drawFrame(int frameNumber, Canvas canvas, Drawable d) 
    {
        return target != null && target.drawFrame(frameNumber, canvas, d);
    }
    
    @Override
    public final int getFrameDurationMs(int frameNumber)
    {
        return target == null ? 0 : target.getFrameDurationMs(frameNumber);
    }
    
    @Override
    public final void prefetchFrame(int frameNumber) 
    {
        if (target != null) target.prefetchFrame(frameNumber);
    }

    @Override
    public final int getFrameCount() 
    {
        return target == null ? -1 : target.getFrameCount();
    }
    
    @Override
    public final void setBounds(Rect r) 
    {
        if (target != null) target.setBounds(r);
    }
    
    @Override
    public final int getLoopCount()
    {
        return target == null ? -1 : target.getLoopCount();
    }
}
