// Stand-in for a loaded Mintegral splash ad (Mintegral SDK, not served): called members only.
package app.mbridge;

import android.view.ViewGroup;

public class MbProvider {
    /** Shows the splash; null when the ad has nothing to show. */
    public SplashHandler splashHandler;

    public static class SplashHandler {
        /** Shows the splash in the container for the given bid; the stand-in has no content. */
        public void show(ViewGroup container, String bidToken) {
        }
    }
}
