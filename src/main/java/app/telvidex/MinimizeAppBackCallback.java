/*
 * Enabled back-press handler that sends the privacy policy fragment's whole task to the background
 * instead of leaving the screen.
 */
package app.telvidex;

import com.fp.stickerbox.ui.stickers_ui.fragments.PrivacyPolicyFragment;

public final class MinimizeAppBackCallback extends androidx.activity.OnBackPressedCallback {
    public final PrivacyPolicyFragment privacyPolicyFragment;

    public MinimizeAppBackCallback(PrivacyPolicyFragment fragment) {
        super(true);
        this.privacyPolicyFragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // With true, the task moves even if this activity is not its root; requireActivity throws
        // if the fragment is detached.
        privacyPolicyFragment.requireActivity().moveTaskToBack(true);
    }
}
