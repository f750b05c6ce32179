/*
 * Data-binding class for a category row with an icon and a title: the constructor collects the
 * row's views by slot, hands them to CategoryItemBindingBase, marks itself dirty and asks for a
 * rebind. The dirtyFlags word is its only state: the constructor and invalidateAll set it to 1,
 * executeBindings clears it to 0, and hasPendingBindings reports whether it is nonzero. The layout
 * has no variables, so a rebind does nothing but clear the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.fp.stickerbox.R;

public final class CategoryItemBinding extends CategoryItemBindingBase {

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    /**
     * Starts as -1 (all bits set) and is reset to 1 by the constructor; in this class every read
     * and write happens inside synchronized(this).
     */
    public long dirtyFlags = -1L;

    static {
        // Slots 1 and 2 come from these ids; slot 0, the root layout, is not in this map and is
        // filled by mapBindings from the root itself.
        viewIdToIndex.put(R.id.categoryIV, 1);
        viewIdToIndex.put(R.id.categoryTV, 2);
    }

    public CategoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapViews(root));
    }

    private CategoryItemBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2],
                (ConstraintLayout) bindings[0]);
        this. rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so the binding can later be
        // found from that view.
        root.setTag(R.id.dataBinding, this);
        // Sets exactly one dirty bit, so hasPendingBindings stays true until the first
        // executeBindings runs.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    // Collects the layout's views into an array indexed by their binding slot.
    private static Object[] mapViews(View root) {
        // 3 is the slot count (root at 0, icon at 1, title at 2); a slot whose view is not found
        // stays null.
        return mapBindings(null, root, 3, null, viewIdToIndex);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the starting -1 and the 1 set by the
            // constructor.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no bound expressions, executing the bindings only clears the flags.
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
