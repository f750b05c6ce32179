/*
 * Lazily created singleton that reacts to foreground changes through ForegroundHandlerHolder's
 * timer. Coming to the foreground starts the timer. Going to the background removes the pending
 * timer runnable from the holder's handler and clears that handler. getInstance builds the
 * instance on first call with a WorkerPool and a helper object, which the constructor simply
 * stores.
 */
package app.foreground;

import android.os.Handler;

import handlers.WorkerPool;
import timing.ForegroundHandlerHolder;
import tracking.ForegroundAware;
import tracking.SessionTimer;

public final class ForegroundSessionManager implements AppForegroundMonitor.ForegroundListener, ForegroundAware {
    public static ForegroundSessionManager instance;
    public SessionTimer sessionTimer;
    public ViewRegistry viewRegistry;

    public final androidx.databinding.a_2 lockHelper;
    public final WorkerPool workerPool;
    public float progress = 0f;

    public ForegroundSessionManager(androidx.databinding.a_2 lockHelper, WorkerPool workerPool) {
        this.lockHelper = lockHelper;
        this.workerPool = workerPool;
    }

    public static ForegroundSessionManager getInstance() {
        // Only the first call constructs; every later call returns the same instance.
        if (instance == null) {
            WorkerPool workerPool = new WorkerPool(6);
            androidx.databinding.a_2 helper = new androidx.databinding.a_2(10);
            instance = new ForegroundSessionManager(helper, workerPool);
        }
        return instance;
    }

    @Override
    public final void onForegroundChanged(boolean isForeground) {
        if (isForeground) {
            ForegroundHandlerHolder.INSTANCE.getClass();
            ForegroundHandlerHolder.startTimer();
        } else {
            ForegroundHandlerHolder.INSTANCE.getClass();
            Handler handler = ForegroundHandlerHolder.handler;
            // A null handler means there is nothing pending to remove, so a repeated background
            // notification does nothing.
            if (handler != null) {
                handler.removeCallbacks(ForegroundHandlerHolder.timerRunnable);
                // Clearing the handler after removing the runnable makes a second background call
                // skip the removal.
                ForegroundHandlerHolder.handler = null;
            }
        }
    }
}
