/*
 * Builds the price item binding: inflate creates the item layout, mapBindings walks it into a
 * six-slot array using sparseViewIds, and the constructor casts the slots into the base fields and
 * registers itself on the root. With no variables, dirtyFlags only tracks that one rebind is
 * pending after construction or invalidateAll, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fp.stickerbox.R;

public final class PriceItemBinding extends PriceItemBaseBinding {

    @Nullable
    public static final SparseIntArray sparseViewIds;

    static {
        // Slots 1 to 5 come from ids and slot 0 is the root, so the highest slot, 5, fits the
        // array of 6 built in mapBindings.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.checkBox, 1);
        sparseViewIds.put(R.id.price, 2);
        sparseViewIds.put(R.id.timePeriod, 3);
        sparseViewIds.put(R.id.tagIV, 4);
        sparseViewIds.put(R.id.perQuota, 5);
    }

    public long dirtyFlags = -1L;

    public PriceItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(root));
    }

    private PriceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 0, the root, becomes rootLayout; slot 5 (perQuota) goes to perQuotaView and slot 2
        // (price) to priceView, following the base constructor's parameter order.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0],
                (TextView) bindings[5], (TextView) bindings[2], (AppCompatImageView) bindings[4],
                (TextView) bindings[3]);
        // rootLayout and root are the same view, so this clears the root's plain tag while the
        // keyed dataBinding tag set next stays.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Collects the layout's views into an array indexed as in sparseViewIds; index 0 is the root.
    @NonNull
    public static PriceItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Passes no binding component; the view returned by the inflater becomes the root that the
        // constructor maps.
        return new PriceItemBinding(null,
                inflater.inflate(R.layout.items_subscription_packages, parent, attachToParent));
    }

    private static Object[] mapBindings(View root) {
        return mapBindings(null, root, 6, null, sparseViewIds);
    }

    @Override
    public final void executeBindings() {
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
