/*
 * Enabled back-press handler that navigates from the stickers fragment to the navigation_home
 * destination.
 */
package app.telvidex;

import com.fp.stickerbox.R;
import com.fp.stickerbox.ui.stickers_ui.fragments.MyStickersFragment;

import androidx.navigation.fragment.NavHostFragment;

public final class NavigateHomeBackCallback extends androidx.activity.OnBackPressedCallback {

    public final MyStickersFragment myStickersFragment;

    public NavigateHomeBackCallback(MyStickersFragment fragment) {
        super(true);
        this.myStickersFragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // Any exception from finding the controller or navigating is swallowed, so a failed
        // attempt leaves the user on the current screen and reports nothing.
        try {
            NavHostFragment.findNavController(myStickersFragment)
                    .navigate(R.id.navigation_home, null, null);
        } catch (Exception ignored) {
        }
    }
}
