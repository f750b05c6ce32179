/*
 * Listener whose ad-complete callback does nothing, for callers needing no follow-up.
 */
package com.fp.stickerbox;

public final class NoOpInitListener implements StickersApplication.OnShowAdCompleteListener {
    @Override public final void onShowAdComplete() {}
}
