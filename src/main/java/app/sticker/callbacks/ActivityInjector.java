/*
 * Injects the activity's dependencies the first time its context becomes available. The injected
 * flag is set before injecting, so later calls do nothing and the component is resolved through
 * generatedComponent only once.
 */
package app.sticker.callbacks;

import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjector implements OnContextAvailableListener 
{
    public final InjectableActivity activity;
        
    public ActivityInjector(InjectableActivity a) 
    {
        super();
        activity = a;
    }

    @Override
    public final void onContextAvailable(Context context) 
    {
        if (!activity.injected) 
        {
            activity.injected = true;
            ((ComponentInjector) activity.generatedComponent()).inject(((ServerStickerPackDetailsActivity) activity));
        }
    }
}
