package app.sticker.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.fp.stickerbox.StickersApplication;
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Callbacks for the activity's rewarded ad. Dismissal and failure to show both clear
 * activity.rewardedInterstitialAd.
 */
public final class AdCallback extends FullScreenContentCallback 
{
    public final ServerStickerPackDetailsActivity activity;
            
    public AdCallback(ServerStickerPackDetailsActivity a)
    {
        super();
        activity = a;
    }
    
    /**
     * Called when a click is recorded for an ad.
     */
    @Override
    public final void onAdClicked() 
    {
        // Log data when the user taps on an ad.
        Log.d(activity.rewardedAdTag, "Ad was clicked.");
    }

    /**
     * Called when an ad is dismissed after showing a full screen content.
     */
    @Override
    public final void onAdDismissedFullScreenContent()
    {
        Log.d(activity.rewardedAdTag, "Ad dismissed fullscreen content.");

        boolean isAdLoading = StickersApplication.isAdLoading;
        // Cleared on dismissal after onAdShowedFullScreenContent set it, so it stays true only
        // while the ad is on screen.
        StickersApplication.skipNextForegroundAd = false;
        
        // Outside watch-video mode, dismissal runs the action button's click handler again.
        if (!activity.isWatchVideoMode)
        {
            activity.getBinding().getValue().getAddToWhatsAppCL().performClick();
        }
        
        activity.rewardedInterstitialAd = null;
    }


    /**
     * Called when an ad could not be shown because of an error.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError)
    {
        Log.e(activity.rewardedAdTag, "Ad failed to show fullscreen content.");

        // The dialog may be null; it is dismissed whether the ad shows or fails.
        if (activity.dialog != null)
        {
            activity.dialog.dismiss();
        }

        Toast.makeText(activity, "Reward not available. Try again later.", Toast.LENGTH_SHORT).show();
        
        activity.rewardedInterstitialAd = null;
    }

    /**
     * Called when an impression is recorded for an ad.
     */
    @Override
    public final void onAdImpression()
    {
        Log.d(activity.rewardedAdTag, "Ad recorded an impression.");
    }

    /**
     * Called when an ad showed full screen content.
     */
    @Override
    public final void onAdShowedFullScreenContent() 
    {
        if (activity.dialog != null) 
        {
            activity.dialog.dismiss();
        }
        
        boolean isAdLoading = StickersApplication.isAdLoading;
        // Never set on the failure path, since that path does not show the ad.
        StickersApplication.skipNextForegroundAd = true;

        Log.d(activity.rewardedAdTag, "Ad showed fullscreen content.");
    }
}
