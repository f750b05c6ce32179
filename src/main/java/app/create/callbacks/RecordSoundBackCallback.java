package app.create.callbacks;

import androidx.activity.OnBackPressedCallback;

import b7.z_2;

import com.fp.stickerbox.prank.create.RecordSoundFragment;

public final class RecordSoundBackCallback extends OnBackPressedCallback {

    public final RecordSoundFragment fragment;

    public RecordSoundBackCallback(RecordSoundFragment recordSoundFragment) {
        // Enabled from construction, so back presses go to the fragment's navigation controller
        // instead of the default handling.
        super(true);
        this.fragment = recordSoundFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        z_2.findNavController(this.fragment).h();
    }
}
