package app.telvidex;

import app.ads.AdConfig;
import com.fp.stickerbox.ui.stickers_ui.fragments.SplashFragment;
import continuation.ResumeHandle;
import coroutines.Scope;
import failures.ResultChecks;
import functional.TwoArgFunction;
import suspending.SuspendBlock;
import suspending.SuspendMetadata;
import values.NoValue;

/**
 * Coroutine body that runs AdConfig.addStickers with the splash fragment's context and completes
 * without suspending.
 */
@SuspendMetadata(c = "com.fp.stickerbox.ui.stickers_ui.fragments.SplashFragment$addStickersToContentProvider$1", f = "SplashFragment.kt", l = {}, m = "invokeSuspend")
public final class AddStickersToProviderCoroutine extends SuspendBlock implements TwoArgFunction {
    public final SplashFragment splashFragment;

    public AddStickersToProviderCoroutine(SplashFragment splashFragment, ResumeHandle<? super AddStickersToProviderCoroutine> continuation) {
        super(2, (ResumeHandle) continuation);
        this.splashFragment = splashFragment;
    }

    @Override
    public final ResumeHandle<NoValue> create(Object value, ResumeHandle<?> continuation) {
        // Each start gets a fresh instance bound to the same fragment, and the scope argument is
        // not kept.
        return (ResumeHandle<NoValue>) (ResumeHandle) new AddStickersToProviderCoroutine(this.splashFragment, (ResumeHandle) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AddStickersToProviderCoroutine) (Object) create((Scope) scope, (ResumeHandle<?>) continuation)).invokeSuspend(NoValue.instance);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.checkResult(result);
        int unusedStatus = AdConfig.status;
        // requireContext throws if the fragment is no longer attached when this body runs.
        AdConfig.addStickers(this.splashFragment.requireContext());
        return NoValue.instance;
    }
}
