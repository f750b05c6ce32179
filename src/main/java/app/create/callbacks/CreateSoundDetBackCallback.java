/*
 * Back-press handler for the sound details fragment that pops only the top destination of its
 * navigation stack, and is enabled from construction.
 */
package app.create.callbacks;

import androidx.activity.OnBackPressedCallback;

import androidx.navigation.fragment.NavHostFragment;

import com.fp.stickerbox.prank.create.CreateSoundDetFragment;

public final class CreateSoundDetBackCallback extends OnBackPressedCallback {
    public final CreateSoundDetFragment fragment;

    public CreateSoundDetBackCallback(CreateSoundDetFragment createSoundDetFragment) {
        super(true);
        this.fragment = createSoundDetFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        NavHostFragment.findNavController(this.fragment).popBackStack();
    }
}
