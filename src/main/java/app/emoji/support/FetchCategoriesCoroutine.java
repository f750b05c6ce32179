/*
 * Suspend body that loads emoji categories for EmojiViewModel by calling EmojiViewModel.callApi
 * with the captured database and context. It runs through invoke, which builds a fresh copy via
 * create and then runs invokeSuspend with Unit. The body has no suspension points of its own, so
 * it completes in one pass. An exception from the API call is turned into a posted error message
 * only while the category list is still empty, so categories that are already loaded stay without
 * an error.
 */
package app.emoji.support;

import android.content.Context;

import com.fp.stickerbox.prank.db.PrankDatabase;

import kotlinx.coroutines.CoroutineScope;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.fp.stickerbox.prank.emojimerge.EmojiViewModel$fetchCategories$2", f = "EmojiViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchCategoriesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final PrankDatabase database;
    public final EmojiViewModel viewModel;

    public FetchCategoriesCoroutine(EmojiViewModel emojiViewModel, PrankDatabase database, Context context, kotlin.coroutines.Continuation<? super FetchCategoriesCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        viewModel = emojiViewModel;
        this.database = database;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // Copies the three captured values into a new instance bound to the given completion; the
        // scope argument is not stored.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FetchCategoriesCoroutine(this.viewModel, this.database, this.context, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchCategoriesCoroutine) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        kotlin.ResultKt.throwOnFailure(result);
        try {
            EmojiViewModel.callApi(this.viewModel, this.database, this.context);
        } catch (Exception e) {
            // Only report the failure when nothing has been loaded yet
            if (this.viewModel.getCategoryList().isEmpty()) {
                // Loading is switched off together with posting the message, so the failed fetch
                // does not appear to be still running.
                this.viewModel.getLoading().postValue(Boolean.FALSE);
                EmojiViewModel emojiViewModel = this.viewModel;
                emojiViewModel.getErrorMessage().postValue("Error fetching categories: " + e.getMessage());
            }
        }
        // The result is Unit whether the call succeeded or failed, so a caught exception never
        // reaches the caller.
        return kotlin.Unit.INSTANCE;
    }
}
