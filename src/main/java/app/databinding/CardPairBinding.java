/*
 * Holds direct references to two card views, an image and a text label, each set once by the
 * constructor; nothing here finds or inflates the views, so the caller must pass views it has
 * already looked up.
 */
package app.databinding;

import androidx.annotation.NonNull;

public final class CardPairBinding {

	// views
	@NonNull public final androidx.cardview.widget.CardView topCard;
	@NonNull public final androidx.cardview.widget.CardView bottomCard;
	@NonNull public final android.widget.ImageView iconView;
	@NonNull public final android.widget.TextView labelView;


	public CardPairBinding(@NonNull androidx.cardview.widget.CardView topCard,@NonNull androidx.cardview.widget.CardView bottomCard,@NonNull android.widget.ImageView iconView,@NonNull android.widget.TextView labelView) {
		this.topCard = topCard;
		this.bottomCard = bottomCard;
		this.iconView = iconView;
		this.labelView = labelView;
	}

}
