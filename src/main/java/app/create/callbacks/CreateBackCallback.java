package app.create.callbacks;

import androidx.activity.OnBackPressedCallback;

import b7.z_2;

import com.fp.stickerbox.R;
import com.fp.stickerbox.prank.create.CreateFragment;

public final class CreateBackCallback extends OnBackPressedCallback {
    public final CreateFragment fragment;

    public CreateBackCallback(CreateFragment fragment) {
        // Enabled from construction, so it takes over every back press while registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // Jumps to the home destination rather than returning to the previous screen.
        z_2.findNavController(this.fragment).navigate(R.id.homeFragment, null, null);
    }
}
