package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * icon and searchImage are both ImageView. The constructor's argument order is the only thing
 * mapping them to their fields.
 */
public final class CardItemBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView searchImage;

    @NonNull
    public final LinearLayout linearLayout;

    public CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
                           @NonNull TextView label, @NonNull CardView card,
                           @NonNull ImageView searchImage, @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.card = card;
        this.searchImage = searchImage;
        this.linearLayout = linearLayout;
    }
}
