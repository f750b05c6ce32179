/*
 * Full-screen ad callback for the special gift screen that keeps the fragment and a shared
 * application flag in step with the ad's life cycle. When the ad shows, it dismisses the
 * fragment's dialog and sets skipNextForegroundAd. On dismissal it clears adManager and resets the
 * flag, and if the fragment's isEnabled is false it launches NavigateToClaimCoroutine on the main
 * dispatcher. A failed show clears adManager, shows a toast and dismisses the dialog. Clicks and
 * impressions are only logged under the fragment's adType tag.
 */
package app.telvidex;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.fp.stickerbox.StickersApplication;
import com.fp.stickerbox.ui.stickers_ui.fragments.SpecialGiftFragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Full-screen ad callback used for the Special Gift reward flow.
 */
public final class SpecialGiftAdCallback extends FullScreenContentCallback {

    public final SpecialGiftFragment specialGiftFragment;

    public SpecialGiftAdCallback(SpecialGiftFragment fragment) {
        super();
        this.specialGiftFragment = fragment;
    }

    @Override
    public final void onAdClicked() {
        Log.d(specialGiftFragment.adType, "Ad was clicked.");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        SpecialGiftFragment fragment = specialGiftFragment;

        Log.d(fragment.adType, "Ad dismissed fullscreen content.");

        // After this the fragment holds no ad reference until one is assigned again.
        fragment.adManager = null;
        // Undoes the true written in onAdShowedFullScreenContent now that the ad is gone.
        StickersApplication.skipNextForegroundAd = false;

        // Only when the reward was earned (RewardAdCallback clears isEnabled) does dismissal launch
        // the claim navigation on the main dispatcher.
        if (!fragment.isEnabled) {
            Log.d("test", "call 1");
            // A new scope on Dispatchers.Main is made for each dismissal; it is not tied to the
            // fragment's lifecycle, so fragment destruction does not cancel it.
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new NavigateToClaimCoroutine(fragment, null)
            );
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        SpecialGiftFragment fragment = specialGiftFragment;
        Log.e(fragment.adType, "Ad failed to show fullscreen content.");

        fragment.adManager = null;
        // requireContext throws IllegalStateException if the fragment is detached when the failure
        // arrives.
        Toast.makeText(fragment.requireContext(), "Reward not available. Try again later.", Toast.LENGTH_SHORT).show();

        // The dialog may be null, so it is checked before dismissing.
        Dialog dialog = fragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onAdImpression() {
        Log.d(specialGiftFragment.adType, "Ad recorded an impression.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        SpecialGiftFragment fragment = specialGiftFragment;
        // The dialog is dismissed when the ad appears and on a failed show, but not on dismissal.
        Dialog dialog = fragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        boolean isAdLoading = StickersApplication.isAdLoading;
        // Stays true while the ad covers the screen; onAdDismissedFullScreenContent sets it back
        // to false.
        StickersApplication.skipNextForegroundAd = true;

        Log.d(fragment.adType, "Ad showed fullscreen content.");
    }
}
