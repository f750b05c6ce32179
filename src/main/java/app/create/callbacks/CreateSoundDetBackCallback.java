package app.create.callbacks;

import androidx.activity.OnBackPressedCallback;

import b7.z_2;

import com.fp.stickerbox.prank.create.CreateSoundDetFragment;

public final class CreateSoundDetBackCallback extends OnBackPressedCallback {
    public final CreateSoundDetFragment fragment;

    public CreateSoundDetBackCallback(CreateSoundDetFragment createSoundDetFragment) {
        // Enabled from construction, so back presses go to the fragment's navigation controller
        // instead of the default handling.
        super(true);
        this.fragment = createSoundDetFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        z_2.findNavController(this.fragment).h();
    }
}
