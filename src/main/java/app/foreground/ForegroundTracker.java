/*
 * Records when the app last came to the foreground. When notifyOnForeground is set, it copies that
 * time into the state of each registered session. DEFAULT is built around a fresh
 * AppForegroundMonitor kept as lifecycle.
 */
package app.foreground;

import java.util.Date;

import sessions.ViewSession;

public final class ForegroundTracker implements AppForegroundMonitor.ForegroundListener {
    public static final ForegroundTracker DEFAULT = new ForegroundTracker(new AppForegroundMonitor());

    public final androidx.databinding.a_2 lockHelper;
    public final AppForegroundMonitor lifecycle;
    public boolean foreground;
    public boolean notifyOnForeground;
    public Date foregroundSince;

    public ForegroundTracker(AppForegroundMonitor monitor) {
        this.lockHelper = new androidx.databinding.a_2(11);
        this.lifecycle = monitor;
    }

    @Override
    public final void onForegroundChanged(boolean isForeground) {
        // Only a false-to-true transition stamps the time, so repeated true calls keep the first
        // timestamp.
        if (!this.foreground && isForeground) {
            this.lockHelper.getClass();
            Date currTimeStamp = new Date();
            Date prevTimeStamp = this.foregroundSince;
            // The stamp only moves forward: if the clock now reads earlier than the stored date,
            // the old date stays and sessions are not updated.
            boolean isLatestCall = prevTimeStamp == null || currTimeStamp.after(prevTimeStamp);
            if (isLatestCall) {
                this.foregroundSince = currTimeStamp;
                if (this.notifyOnForeground) {
                    for (ViewSession session : ViewRegistry.INSTANCE.getSessions()) {
                        Date date = this.foregroundSince;
                        // Date is mutable, so each session gets its own clone and cannot alter the
                        // tracker's date or another session's.
                        session.sessionState.updateForegroundDate(date != null ? (Date) date.clone() : null);
                    }
                }
            }
        }
        // Updated on every call, including background ones, so the next foreground transition is
        // detected.
        this.foreground = isForeground;
    }
}
