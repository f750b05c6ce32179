/*
 * Hands out a chain of Hilt components, each built on request. generatedComponent returns the
 * stored HiltComponents while the same Application asks; its retainedComponentBuilder makes a new
 * RetainedComponent on every build, and that component's activityComponentBuilder makes a new
 * ActivityC on every build. The builders accept the saved-state holder and the activity and then
 * drop them, because nothing bound here reads them. Only ActivityC injects anything, and it also
 * answers the view-model factory lookup.
 */
package app.sticker.callbacks

import android.app.Activity
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import network.NetworkHelper

/**
 * The Hilt component chain of this app, written out as Hilt's code generator would make it
 * (the app is built without annotation processing): application → retained → activity
 * component. Its one binding is the NetworkHelper that ComponentInjector puts into
 * ServerStickerPackDetailsActivity; the app has no Hilt view models. The application hands
 * [generatedComponent] out as its GeneratedComponentManager.
 */
class HiltComponents private constructor(private val application: Application) : GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    /**
     * Returns a new builder on each call, and build takes no state from it, so two builds give two
     * separate RetainedComponent objects.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        override fun build(): ActivityRetainedComponent = RetainedComponent()
    }

    inner class RetainedComponent : ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * Made once per RetainedComponent when it is constructed, so every
         * getActivityRetainedLifecycle call on that component returns the same lifecycle.
         */
        private val lifecycle =
            ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle()

        override fun getActivityRetainedLifecycle() = lifecycle

        /**
         * The activity given to the builder is dropped; each build makes a fresh ActivityC that
         * reads only the outer application.
         */
        override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
            override fun activity(activity: Activity) = this
            override fun build(): ActivityComponent = ActivityC()
        }
    }

    inner class ActivityC : ActivityComponent, GeneratedComponent, ComponentInjector, DefaultViewModelFactories.ActivityEntryPoint {
        override fun inject(serverStickerPackDetailsActivity: ServerStickerPackDetailsActivity) {
            // A new NetworkHelper on every inject call, built from the Application held by the
            // outer HiltComponents rather than from the activity being injected.
            serverStickerPackDetailsActivity.networkHelper = NetworkHelper(application)
        }

        /**
         * The empty map names no view model class as a Hilt one, so view models go to the default
         * factory and NoViewModelComponentBuilder.build is not reached.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(emptyMap(), NoViewModelComponentBuilder)
    }

    /** No view model of the app is a Hilt view model, so no view-model component is ever built. */
    private object NoViewModelComponentBuilder : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = throw UnsupportedOperationException("no Hilt view models")
    }

    companion object {
        @Volatile
        private var component: HiltComponents? = null

        @JvmStatic
        fun generatedComponent(application: Application): Any =
            synchronized(this) {
                // Compares by identity under the lock. A second call with the same Application
                // returns the stored component, while a call with another Application instance
                // builds a new one and replaces it, so a later call with the first instance builds
                // yet again.
                component?.takeIf { it.application === application } ?: HiltComponents(application).also { component = it }
            }
    }
}
