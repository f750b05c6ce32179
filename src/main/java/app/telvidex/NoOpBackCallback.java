package app.telvidex;

/**
 * Handles back presses with no action (No-op).
 */
public final class NoOpBackCallback extends androidx.activity.OnBackPressedCallback {

    /**
     * Enabled immediately, so back presses are swallowed while this stays registered.
     */
    public NoOpBackCallback() {
        super(true);
    }

    @Override
    public final void handleOnBackPressed() {
        // Do nothing (no-op)
    }
}
