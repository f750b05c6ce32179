/*
 * Back-press handler for the create fragment; on each press it looks up that fragment's navigation
 * controller and pops to the home destination.
 */
package app.create.callbacks;

import androidx.activity.OnBackPressedCallback;

import androidx.navigation.fragment.NavHostFragment;

import com.fp.stickerbox.R;
import com.fp.stickerbox.prank.create.CreateFragment;

public final class CreateBackCallback extends OnBackPressedCallback {
    public final CreateFragment fragment;

    public CreateBackCallback(CreateFragment fragment) {
        // Passing true enables the callback immediately, so it intercepts back presses as soon as
        // it is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // Returns to the home tab below, leaving the tabs opened since.
        NavHostFragment.findNavController(this.fragment).popBackStack(R.id.homeFragment, false);
    }
}
