package timing;

import android.os.Handler;
import android.os.Looper;

/** The main-thread timer that ticks every 200 ms while the app is in the foreground. */
public final class ForegroundHandlerHolder {
    public static final ForegroundHandlerHolder INSTANCE = new ForegroundHandlerHolder();
    public static final long INTERVAL_MS = 200;
    public static Handler handler;
    public static long ticks;

    public static final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            ticks++;
            if (handler != null) {
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    /** Starts the timer unless it runs already. */
    public static void startTimer() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(timerRunnable, INTERVAL_MS);
        }
    }
}
