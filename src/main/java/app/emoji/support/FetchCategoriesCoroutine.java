package app.emoji.support;

import android.content.Context;

import com.fp.stickerbox.prank.db.PrankDatabase;

import mk.b0_2;

/**
 * Runs callApi and catches any exception from it, so this coroutine always returns normally rather
 * than propagating the failure to its caller.
 */
@yj.e_2(c = "com.fp.stickerbox.prank.emojimerge.EmojiViewModel$fetchCategories$2", f = "EmojiViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchCategoriesCoroutine extends yj.i_2 implements ek.p_2 {
    public final Context context;
    public final PrankDatabase database;
    public final EmojiViewModel viewModel;

    public FetchCategoriesCoroutine(EmojiViewModel emojiViewModel, PrankDatabase database, Context context, wj.d_2<? super FetchCategoriesCoroutine> completion) {
        super(2, (wj.d_2) completion);
        viewModel = emojiViewModel;
        this.database = database;
        this.context = context;
    }

    @Override
    public final wj.d_2<sj.j_2> create(Object value, wj.d_2<?> completion) {
        // Each start needs its own instance, so the same view model, database and context are
        // copied into a fresh coroutine.
        return (wj.d_2<sj.j_2>) (wj.d_2) new FetchCategoriesCoroutine(this.viewModel, this.database, this.context, (wj.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a fresh instance and runs its body at once with a placeholder result.
        return ((FetchCategoriesCoroutine) (Object) create((b0_2) scope, (wj.d_2) completion)).invokeSuspend(sj.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        c5.d_2.x(result);
        try {
            EmojiViewModel.callApi(this.viewModel, this.database, this.context);
        } catch (Exception e) {
            // Only report the failure when nothing has been loaded yet
            if (this.viewModel.categoryList.isEmpty()) {
                this.viewModel.loading.postValue(Boolean.FALSE);
                EmojiViewModel emojiViewModel = this.viewModel;
                // getMessage() can be null, which posts the text "Error fetching categories:
                // null".
                emojiViewModel.errorMessage.postValue("Error fetching categories: " + e.getMessage());
            }
        }
        return sj.j_2.a;
    }
}
