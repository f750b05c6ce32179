/*
 * Declares the views of one subscription price item as final fields of an abstract
 * ViewDataBinding. A subclass maps the item's inflated views and passes them here; the constructor
 * forwards the root to ViewDataBinding and stores the rest in their fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PriceItemBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    @NonNull
    public final AppCompatImageView checkBoxView;

    /**
     * In PriceItemBinding this is the root view itself, passed from slot 0 of the mapped array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final TextView perQuotaView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final AppCompatImageView tagImageView;

    @NonNull
    public final TextView timePeriodView;

    public PriceItemBaseBinding(Object bindingComponent, View root, AppCompatImageView checkBoxView,
            ConstraintLayout rootLayout, TextView perQuotaView, TextView priceView,
            AppCompatImageView tagImageView, TextView timePeriodView) {
        // ViewDataBinding takes the binding component, the root and the count of observed fields.
        super(bindingComponent, root, 0);
        this.checkBoxView = checkBoxView;
        this.rootLayout = rootLayout;
        this.perQuotaView = perQuotaView;
        this.priceView = priceView;
        this.tagImageView = tagImageView;
        this.timePeriodView = timePeriodView;
    }
}
