/*
 * Abstract holder for the category row's three views, filled once through the constructor by a
 * subclass such as CategoryItemBinding, which passes them in the order icon, title, root layout.
 * The superclass is told there are zero observable fields, which matches a layout with no
 * variables.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryItemBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView categoryIcon;

    @NonNull
    public final AppCompatTextView categoryTitle;

    @NonNull
    public final ConstraintLayout rootLayout;

    public CategoryItemBindingBase(Object _bindingComponent, android.view.View _root,
            AppCompatImageView categoryIcon,
            AppCompatTextView categoryTitle, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, 0);
        this.categoryIcon = categoryIcon;
        this.categoryTitle = categoryTitle;
        this.rootLayout = rootLayout;
    }
}
