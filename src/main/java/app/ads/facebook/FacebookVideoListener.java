/*
 * Relays media view playback events from a native ad to its owning FacebookNativeAd. Only video
 * completion is forwarded, to the owner's native ad callback; every other event is ignored.
 */
package app.ads.facebook;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;

public final class FacebookVideoListener implements MediaViewListener {

    public final FacebookNativeAd owner;


    public FacebookVideoListener(FacebookNativeAd ad) { owner = ad; }

    @Override
    public final void onComplete(MediaView mediaView) {
        // The owner's callback is read when the event fires and may still be null, in which case
        // completion is dropped.
        if (owner.nativeAdCallback != null) {
            owner.nativeAdCallback.onVideoComplete();
        }
    }

    /**
     * Fullscreen, pause, play and volume events are left empty, so they have no effect.
     */
    @Override
    public final void onEnterFullscreen(MediaView mediaView) { }

    @Override
    public final void onExitFullscreen(MediaView mediaView) {  }

    @Override
    public final void onFullscreenBackground(MediaView mediaView) {  }

    @Override
    public final void onFullscreenForeground(MediaView mediaView) {  }

    @Override
    public final void onPause(MediaView mediaView) {  }

    @Override
    public final void onPlay(MediaView mediaView) {  }

    @Override
    public final void onVolumeChange(MediaView mediaView, float volume) {  }
}
