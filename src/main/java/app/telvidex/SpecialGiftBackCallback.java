/*
 * Enabled back-press handler that replaces the default back action with navigation from the
 * special gift fragment to the navigation_home destination. Unlike NavigateHomeBackCallback, it
 * does not catch exceptions from finding the controller or navigating, so they reach the caller.
 */
package app.telvidex;

import com.fp.stickerbox.R;
import com.fp.stickerbox.ui.stickers_ui.fragments.SpecialGiftFragment;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Handles back navigation from the SpecialGiftFragment.
 */
public final class SpecialGiftBackCallback extends androidx.activity.OnBackPressedCallback {

    public final SpecialGiftFragment specialGiftFragment;

    public SpecialGiftBackCallback(SpecialGiftFragment fragment) {
        super(true);
        this.specialGiftFragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        NavHostFragment.findNavController(specialGiftFragment)
                .navigate(R.id.navigation_home, null, null);
    }
}
