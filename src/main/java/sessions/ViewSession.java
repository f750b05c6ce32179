package sessions;

import android.view.View;

import java.lang.ref.WeakReference;

import state.SessionState;

/** A measurement session: the ad view it watches and the state of its web view. */
public final class ViewSession {
    public final SessionState sessionState;
    public final WeakReference<View> viewRef;

    public ViewSession(View adView, SessionState sessionState) {
        this.viewRef = new WeakReference<>(adView);
        this.sessionState = sessionState;
    }
}
