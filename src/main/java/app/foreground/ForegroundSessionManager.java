package app.foreground;

import android.os.Handler;

import handlers.HandlerPool;
import timing.ForegroundHandlerHolder;
import tracking.ForegroundAware;
import tracking.SessionTimer;

public final class ForegroundSessionManager implements AppForegroundMonitor.ForegroundListener, ForegroundAware {
    public static ForegroundSessionManager instance;
    public SessionTimer sessionTimer;
    public ViewRegistry viewRegistry;

    public final androidx.databinding.a_2 lockHelper;
    public final HandlerPool handlerPool;
    public float progress = 0f;

    public ForegroundSessionManager(androidx.databinding.a_2 lockHelper, HandlerPool handlerPool) {
        this.lockHelper = lockHelper;
        this.handlerPool = handlerPool;
    }

    /**
     * Created lazily on the first call; later calls return that same instance.
     */
    public static ForegroundSessionManager getInstance() {
        if (instance == null) {
            HandlerPool handlerPool = new HandlerPool(6);
            androidx.databinding.a_2 helper = new androidx.databinding.a_2(10);
            instance = new ForegroundSessionManager(helper, handlerPool);
        }
        return instance;
    }

    @Override
    public final void onForegroundChanged(boolean isForeground) {
        if (isForeground) {
            // Foreground starts the shared timer through ForegroundHandlerHolder.
            ForegroundHandlerHolder.INSTANCE.getClass();
            ForegroundHandlerHolder.startTimer();
        } else {
            ForegroundHandlerHolder.INSTANCE.getClass();
            Handler handler = ForegroundHandlerHolder.handler;
            if (handler != null) {
                handler.removeCallbacks(ForegroundHandlerHolder.timerRunnable);
                ForegroundHandlerHolder.handler = null;
            }
        }
    }
}
