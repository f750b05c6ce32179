/*
 * Walks the inflated emoji picker tree once, fills the base class's view fields from the resulting
 * array, and registers itself on the root view. The static sSparseViewIds table tells mapBindings
 * which array slot each view id goes into. With no variables, dirtyFlags only records that a
 * rebind is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fp.stickerbox.R;

public final class EmojiPickerBinding extends EmojiPickerBaseBinding {

    @Nullable
    public static final SparseIntArray sSparseViewIds;

    static {
        // Slots 0 to 2 are not listed; the root and the two linear layouts take their slots from
        // their own binding tags. Every slot here must stay below the array size of 20 given to
        // mapBindings.
        sSparseViewIds = new SparseIntArray();
        sSparseViewIds.put(R.id.bannerContainerTop, 3);
        sSparseViewIds.put(R.id.nativeFrameLayoutTop, 4);
        sSparseViewIds.put(R.id.bannerContainerBottom, 5);
        sSparseViewIds.put(R.id.nativeFrameLayoutBottom, 6);
        sSparseViewIds.put(R.id.appbar, 7);
        sSparseViewIds.put(R.id.backbtn, 8);
        sSparseViewIds.put(R.id.enter_emojis_linear, 9);
        sSparseViewIds.put(R.id.emoji_txt, 10);
        sSparseViewIds.put(R.id.plusicon, 11);
        sSparseViewIds.put(R.id.emoji_txt1, 12);
        sSparseViewIds.put(R.id.merge_btn, 13);
        sSparseViewIds.put(R.id.categoryRecycler, 14);
        sSparseViewIds.put(R.id.EmojisRecycler, 15);
        sSparseViewIds.put(R.id.progressBar, 16);
        sSparseViewIds.put(R.id.animationLL, 17);
        sSparseViewIds.put(R.id.animationViewCard, 18);
        sSparseViewIds.put(R.id.animationView, 19);
    }

    /**
     * Starts at -1 (all bits set) until the constructor sets bit 1 for the first pending rebind;
     * zero means nothing is pending.
     */
    public long dirtyFlags = -1L;

    public EmojiPickerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(root));
    }

    private EmojiPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast takes the slot its id was given: slot 15 (EmojisRecycler) becomes
        // recyclerView, 14 (categoryRecycler) secondRecyclerView, 8 (backbtn) iconView, 13
        // (merge_btn) actionButton. An include is bound only when its slot is non-null, otherwise
        // null goes to the base.
        super(bindingComponent, root, (RecyclerView) bindings[15], (LinearLayout) bindings[2],
                (LinearLayout) bindings[1], (LinearLayout) bindings[17], (ImageView) bindings[8],
                bindings[5] != null ? BannerAdShimmerBinding.bind((View) bindings[5]) : null,
                bindings[3] != null ? BannerAdShimmerBinding.bind((View) bindings[3]) : null,
                (RecyclerView) bindings[14], (TextView) bindings[10], (TextView) bindings[12],
                (AppCompatButton) bindings[13],
                bindings[6] != null ? ShimmerContainerBinding.bind((View) bindings[6]) : null,
                bindings[4] != null ? ShimmerContainerBinding.bind((View) bindings[4]) : null,
                (LottieAnimationView) bindings[16]);
        // Clears the plain tags of the views whose slots came from tags; the keyed dataBinding tag
        // set on root below uses a separate slot.
        this.topLayout.setTag(null);
        this.middleLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be found again later from its root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Collects the layout's views into an array indexed as in sSparseViewIds; index 0 is the root.
    private static Object[] mapBindings(View root) {
        // Twenty slots cover indices 0 to 19; animationView, the highest at 19, fills the last
        // one, and a view missing from the tree leaves its slot null.
        return mapBindings(null, root, 20, null, sSparseViewIds);
    }

    @Override
    public final void executeBindings() {
        // The flag is read and written under this object's lock, so hasPendingBindings sees either
        // the set or the cleared value.
        synchronized (this) {
            dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
