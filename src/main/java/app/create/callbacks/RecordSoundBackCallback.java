/*
 * Back-press handler for the record sound fragment; each press pops one destination off its
 * navigation stack, and it is enabled from construction.
 */
package app.create.callbacks;

import androidx.activity.OnBackPressedCallback;

import androidx.navigation.fragment.NavHostFragment;

import com.fp.stickerbox.prank.create.RecordSoundFragment;

public final class RecordSoundBackCallback extends OnBackPressedCallback {

    public final RecordSoundFragment fragment;

    public RecordSoundBackCallback(RecordSoundFragment recordSoundFragment) {
        super(true);
        this.fragment = recordSoundFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        NavHostFragment.findNavController(this.fragment).popBackStack();
    }
}
