/*
 * Holds the views of a card item, passed in by position, in final public fields; nothing here
 * inflates, looks up or checks views.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardItemBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView premiumIV;

    @NonNull
    public final LinearLayout infoLayout;

    public CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
                           @NonNull TextView label, @NonNull CardView card,
                           @NonNull ImageView searchImage, @NonNull LinearLayout linearLayout) {
        // Parameters map by position, not by name: icon fills iconView, label fills titleText,
        // searchImage fills premiumIV and linearLayout fills infoLayout, so callers must follow
        // this order.
        this.rootLayout = rootView;
        this.iconView = icon;
        this.titleText = label;
        this.cardView = card;
        this.premiumIV = searchImage;
        this.infoLayout = linearLayout;
    }
}
