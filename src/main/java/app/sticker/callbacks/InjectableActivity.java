/*
 * Base activity that lazily creates its Hilt component and injects itself once its context is
 * available. The constructor registers an ActivityInjector, which calls generatedComponent. That
 * method builds the ActivityComponentManager with double-checked locking on componentLock, and the
 * volatile field makes the first assignment visible to other threads. The view model factory wraps
 * the superclass default with Hilt's activity factory.
 */
package app.sticker.callbacks;

import androidx.lifecycle.ViewModelProvider;

import com.fp.stickerbox.ui.stickers_ui.AddStickerPackActivityServer;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity extends AddStickerPackActivityServer
        implements GeneratedComponentManager<Object> 
{
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() 
    {
        addInjectListener(new ActivityInjector(this));
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() 
    {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final Object generatedComponent() 
    {
        if (componentManager == null) 
        {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
