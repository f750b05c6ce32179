/*
 * Wraps an animation backend and tells a listener once drawing stops. Each drawFrame stamps the
 * time and, holding the object lock, schedules a check one second later unless one is already
 * pending; step clears that flag and then either reports idle or schedules itself again. After a
 * draw at 0, the checks at 1000 and 2000 reschedule, since 2000 is not more than 2000, and the
 * check at 3000 calls onIdle.
 */
package animation.backend;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import drawing.Backend;

import com.facebook.common.time.Clock;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ScheduledAnimationBackend<T extends AnimationBackend> extends AnimationBackendDelegate<T> 
{    
    public final Runnable idleCheck = this::step;
    public final ScheduledExecutorService executor;
    public final Listener listener;
    public final Clock clock;

    /**
     * Volatile because drawFrame writes it without the lock while step reads it on the executor
     * thread.
     */
    public volatile long lastDrawTimeMs;
    public boolean scheduled = false;
    
    public ScheduledAnimationBackend(Backend c, Backend listener, Clock clock, ScheduledExecutorService executor) 
    {
        super(c);
        this.listener = listener;
        this.clock = clock;
        this.executor = executor;
    }

    private void scheduleIdleCheck() 
    {
        if (scheduled) return;
        scheduled = true;
        executor.schedule(idleCheck, 1000, TimeUnit.MILLISECONDS);
    }
    
    @Override
    public final boolean drawFrame(int frameNumber, Canvas canvas, Drawable d) 
    {
        lastDrawTimeMs = clock.now();
        boolean result = super.drawFrame(frameNumber, canvas, d);
        synchronized (this) { scheduleIdleCheck(); }
        return result;
    }

    private synchronized void step() 
    {
        scheduled = false;

        if (clock.now() - lastDrawTimeMs > 2000)
        {
            // stop checking until we have another draw.
            if (listener != null) listener.onIdle();
        }
        else 
        {
            // check again in 1 second.
            synchronized (ScheduledAnimationBackend.this) { scheduleIdleCheck(); }
        }
    }

    public interface Listener 
    {
        void onIdle();
    }
}
