/*
 * Coroutine body as a SuspendLambda. create makes a new instance holding the same fragment, invoke
 * chains create into invokeSuspend, and invokeSuspend rethrows a failed resume result before it
 * does its work.
 */
package app.telvidex;

import app.ads.AdConfig;
import com.fp.stickerbox.ui.stickers_ui.fragments.SplashFragment;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;

/**
 * Coroutine body that runs AdConfig.loadRemoteConfig with the splash fragment's context and completes
 * without suspending.
 */
@DebugMetadata(c = "com.fp.stickerbox.ui.stickers_ui.fragments.SplashFragment$addStickersToContentProvider$1", f = "SplashFragment.kt", l = {}, m = "invokeSuspend")
public final class AddStickersToProviderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Used only for its context; requireContext throws IllegalStateException if the fragment is
    // not attached when the body runs.
    public final SplashFragment splashFragment;

    public AddStickersToProviderCoroutine(SplashFragment splashFragment, Continuation<? super AddStickersToProviderCoroutine> continuation) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, (Continuation) continuation);
        this.splashFragment = splashFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh instance, so no state carries over from an earlier run.
        return (Continuation<Unit>) (Continuation) new AddStickersToProviderCoroutine(this.splashFragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body never suspends, so this returns Unit directly once the config load call
        // returns.
        return ((AddStickersToProviderCoroutine) (Object) create((CoroutineScope) scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, the exception is rethrown here and the
        // config is not loaded.
        ResultKt.throwOnFailure(result);
        int unusedStatus = AdConfig.INSTANCE.getAdsEnabled();
        AdConfig.INSTANCE.loadRemoteConfig(this.splashFragment.requireContext());
        return Unit.INSTANCE;
    }
}
