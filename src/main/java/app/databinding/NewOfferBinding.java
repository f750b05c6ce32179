/*
 * Holds the ten views of the home offer card as final public fields, set once by the constructor.
 * Callers read the fields directly; the only getter is getRoot, which returns rootView.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of the home offer card (layout_home_item_new_offer), in the order HomeAdapter passes them.
 */
public final class NewOfferBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView cancelAnytimeText;
    @NonNull
    public final ImageView crownImage;
    @NonNull
    public final ImageView layoutBackground;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView pricePer;
    @NonNull
    public final TextView privacyPolicyText;
    /**
     * subscribeButton is typed as a LinearLayout; its label text is the separate subscribeLabel
     * view.
     */
    @NonNull
    public final LinearLayout subscribeButton;
    @NonNull
    public final TextView subscribeLabel;
    @NonNull
    public final TextView termsOfServicesText;

    /**
     * The list holds five TextView parameters and three LinearLayouts, counting rootView. Passing
     * two of the same type in the wrong order still compiles and puts content into the wrong view.
     */
    public NewOfferBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelAnytimeText,
            @NonNull ImageView crownImage, @NonNull ImageView layoutBackground,
            @NonNull LinearLayout contentLayout, @NonNull TextView pricePer,
            @NonNull TextView privacyPolicyText, @NonNull LinearLayout subscribeButton,
            @NonNull TextView subscribeLabel, @NonNull TextView termsOfServicesText) {
        this.rootView = rootView;
        this.cancelAnytimeText = cancelAnytimeText;
        this.crownImage = crownImage;
        this.layoutBackground = layoutBackground;
        this.contentLayout = contentLayout;
        this.pricePer = pricePer;
        this.privacyPolicyText = privacyPolicyText;
        this.subscribeButton = subscribeButton;
        this.subscribeLabel = subscribeLabel;
        this.termsOfServicesText = termsOfServicesText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
