/*
 * Coroutine body that loads the remote ad configuration with the activity's application context.
 * create builds a new task bound to the same activity and the given continuation, and invoke runs
 * that new task's invokeSuspend with Unit. invokeSuspend never suspends: it finishes in a single
 * call and returns Unit.
 */
package app.sticker.callbacks;

import android.content.Context;

import app.ads.AdConfig;

import com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.fp.stickerbox.ui.stickers_ui.ServerStickerPackDetailsActivity$addStickersToContentProvider$1", f = "ServerStickerPackDetailsActivity.kt", l = {}, m = "invokeSuspend")
public final class AddStickersTask extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final ServerStickerPackDetailsActivity activity;
    
    public AddStickersTask(ServerStickerPackDetailsActivity activity, Continuation<? super AddStickersTask> continuation) 
    {
        // Arity 2 matches the scope and continuation arguments of Function2.
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) 
    {
        return (Continuation<Unit>) (Continuation) new AddStickersTask(activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) 
    {
        return ((AddStickersTask) (Object) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object l) 
    {
        // Rethrows any failure carried by the incoming result before doing any work.
        ResultKt.throwOnFailure(l);
        int status = AdConfig.INSTANCE.getAdsEnabled();
        Context applicationContext = activity.getApplicationContext();
        
        AdConfig.INSTANCE.loadRemoteConfig(applicationContext);
        
        return Unit.INSTANCE;
    }
}
