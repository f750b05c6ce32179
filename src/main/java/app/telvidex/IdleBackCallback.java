/*
 * Enabled back-press handler that consumes every back press and does nothing, so the default back
 * behavior does not run while it is registered.
 */
package app.telvidex;

public final class IdleBackCallback extends androidx.activity.OnBackPressedCallback {
    public IdleBackCallback() {
        super(true);
    }

    @Override
    public final void handleOnBackPressed() {
        // does nothing
    }
}
