/*
 * Tracks whether the app is visible from activity lifecycle callbacks. A start marks the app as
 * foreground. A stop re-checks process importance and, failing that, the hasFocusedView hook. When
 * the stored state flips and monitoring is set, the overridable notifyForegroundChanged hook runs
 * first, then the registered listener. The base hooks do nothing and return false, so subclasses
 * supply the real behaviour.
 */
package app.foreground;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class AppForegroundMonitor implements Application.ActivityLifecycleCallbacks {
    /**
     * While false, notifications are suppressed but foreground still updates, so the state stays
     * current for when monitoring is turned on.
     */
    public boolean monitoring;
    public boolean foreground;
    public ForegroundListener listener;

    public interface ForegroundListener {
        void onForegroundChanged(boolean foreground);
    }

    public void notifyForegroundChanged(boolean isForeground) {
    }

    public boolean hasFocusedView() {
        return false;
    }

    /**
     * Process importance 100 means foreground; any other value defers to hasFocusedView, which the
     * base class answers with false.
     */
    public final boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        // 100 is IMPORTANCE_FOREGROUND
        boolean appInForeground = runningAppProcessInfo.importance == 100;
        if (!appInForeground) {
            appInForeground = hasFocusedView();
        }
        return appInForeground;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Only a background-to-foreground transition acts, so starting a second activity while
        // already foreground sends nothing.
        if (!this.foreground) {
            this.foreground = true;
            if (this.monitoring) {
                notifyForegroundChanged(true);
                ForegroundListener foregroundListener = this.listener;
                if (foregroundListener != null) {
                    foregroundListener.onForegroundChanged(true);
                }
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // A stopped activity does not prove the app is backgrounded, because another activity may
        // still be visible, so the state is re-queried instead of set to false.
        boolean appInForeground = isAppInForeground();
        if (this.foreground != appInForeground) {
            this.foreground = appInForeground;
            if (this.monitoring) {
                notifyForegroundChanged(appInForeground);
                ForegroundListener foregroundListener = this.listener;
                if (foregroundListener != null) {
                    foregroundListener.onForegroundChanged(appInForeground);
                }
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
