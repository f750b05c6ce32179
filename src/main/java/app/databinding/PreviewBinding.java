/*
 * Concrete data binding for the created-emoji preview screen. mapViews gathers the layout's views
 * into a 15-slot array; the private constructor then casts each slot to the field it fills in
 * FragmentNewEmojiCreatedBinding, builds the nested banner and shimmer bindings from their
 * container views, tags the root and requests the first rebind. As in CategoryItemBinding, the
 * only state is dirtyFlags: it is set to 1 by the constructor and invalidateAll and cleared by
 * executeBindings. With no variables, a rebind only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.fp.stickerbox.R;

public final class PreviewBinding extends FragmentNewEmojiCreatedBinding {

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Starts as -1 and is reset to 1 by the constructor; in this class every access is inside
     * synchronized(this).
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 3 to 14 come from these ids. Slots 0, 1 and 2 are not in this map and are filled
        // by mapBindings from the layout itself; the constructor reads them as the root
        // ConstraintLayout and two LinearLayouts.
        viewIdToIndex.put(R.id.bannerContainerTop, 3);
        viewIdToIndex.put(R.id.nativeFrameLayoutTop, 4);
        viewIdToIndex.put(R.id.bannerContainerBottom, 5);
        viewIdToIndex.put(R.id.nativeFrameLayoutBottom, 6);
        viewIdToIndex.put(R.id.appbar, 7);
        viewIdToIndex.put(R.id.backbtn, 8);
        viewIdToIndex.put(R.id.newEmoji_img, 9);
        viewIdToIndex.put(R.id.shadow, 10);
        viewIdToIndex.put(R.id.optionsCL, 11);
        viewIdToIndex.put(R.id.share_btn_view, 12);
        viewIdToIndex.put(R.id.download_btn_view, 13);
        viewIdToIndex.put(R.id.Create_more, 14);
    }

    public PreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapViews(root));
    }

    private PreviewBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments are positional: slot 2 becomes topLayout and slot 1 bottomLayout, slot 5
        // (bannerContainerBottom) becomes bannerBottomBinding and slot 3 (bannerContainerTop)
        // bannerTopBinding, slot 6 becomes nativeFrameLayoutBottom and slot 4
        // nativeFrameLayoutTop. Each nested binding is built only when its slot holds a view, and
        // an empty slot passes null. For example, the view with id share_btn_view lands in slot 12
        // and becomes shareButtonLayout.
        super(bindingComponent, root,
                (AppCompatButton) bindings[14], (LinearLayout) bindings[2],
                (LinearLayout) bindings[1], (ImageView) bindings[8],
                (BannerAdShimmerBinding) (bindings[5] != null
                        ? BannerAdShimmerBinding.bind((android.view.View) bindings[5]) : null),
                (BannerAdShimmerBinding) (bindings[3] != null
                        ? BannerAdShimmerBinding.bind((android.view.View) bindings[3]) : null),
                (LinearLayout) bindings[13],
                (ShimmerContainerBinding) (bindings[6] != null
                        ? ShimmerContainerBinding.bind((android.view.View) bindings[6]) : null),
                (ShimmerContainerBinding) (bindings[4] != null
                        ? ShimmerContainerBinding.bind((android.view.View) bindings[4]) : null),
                (ImageView) bindings[9],
                (android.view.View) bindings[10], (LinearLayout) bindings[12]);
        // Clears the tags on the views in slots 2, 1 and 0 once the array has been built.
        this. topLayout.setTag(null);
        this. bottomLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can later be found
        // from that view.
        root.setTag(R.id.dataBinding, this);
        // Sets one dirty bit, so hasPendingBindings stays true until the first executeBindings
        // runs.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    // Collects the layout's views into an array indexed by their binding slot.
    private static Object[] mapViews(View root) {
        // 15 covers slots 0 to 14; a slot whose view is not found stays null, which the
        // constructor's null checks handle for the nested bindings.
        return mapBindings(null, root, 15, null, viewIdToIndex);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Both the starting -1 and the 1 set by the constructor count as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing the bindings only clears the
            // flags.
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // The layout declares no variables and observes no fields.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
