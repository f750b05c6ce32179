package app.databinding;

import androidx.annotation.NonNull;

/**
 * Keeps final references to a footer row's outer layout, icon, text and inner footer layout, in
 * the order the constructor takes them; nothing here finds or inflates the views.
 */
public final class FooterRowBinding {

	// views
	@NonNull public final android.widget.LinearLayout rootLayout;
	@NonNull public final android.widget.ImageView iconView;
	@NonNull public final android.widget.TextView textView;
	@NonNull public final android.widget.LinearLayout footerLayout;


	public FooterRowBinding(@NonNull android.widget.LinearLayout rootLayout,@NonNull android.widget.ImageView iconView,@NonNull android.widget.TextView textView,@NonNull android.widget.LinearLayout footerLayout) {
		this.rootLayout = rootLayout;
		this.iconView = iconView;
		this.textView = textView;
		this.footerLayout = footerLayout;
	}

}
