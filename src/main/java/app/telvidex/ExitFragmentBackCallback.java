/*
 * Back-press handler that is enabled from construction and asks the welcome fragment's navigation
 * controller to go to the exitFragment destination with no arguments, options or extras.
 */
package app.telvidex;

import com.fp.stickerbox.R;
import com.fp.stickerbox.ui.stickers_ui.fragments.WelcomeFragment;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Navigates to the exit destination on back press.
 */
public final class ExitFragmentBackCallback extends androidx.activity.OnBackPressedCallback {
    public final WelcomeFragment welcomeFragment;

    public ExitFragmentBackCallback(WelcomeFragment fragment) {
        // Passing true makes the callback enabled, so it takes back presses as soon as it is added
        // to a dispatcher.
        super(true);
        this.welcomeFragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // Exceptions from finding the controller or navigating are not caught.
        NavHostFragment.findNavController(welcomeFragment)
                .navigate(R.id.exitFragment, null, null);
    }
}
