package app.sticker.callbacks;

import androidx.lifecycle.ViewModelProvider;

import com.fp.stickerbox.ui.stickers_ui.AddStickerPackActivityServer;

import components.ComponentHolder;

import viewmodel.ViewModelFactories;

public abstract class InjectableActivity extends AddStickerPackActivityServer
        implements ComponentHolder 
{
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() 
    {
        addInjectListener(new ActivityInjector(this));
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() 
    {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final Object generatedComponent() 
    {
        // Double-checked locking: componentLock is taken only while the manager is still null, so
        // it is created once.
        if (componentManager == null) 
        {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.q();
    }
}
