package app.databinding;

import androidx.annotation.NonNull;

/**
 * Holds final references to a root constraint layout and the single title text inside it, both
 * passed to the constructor; no lookup happens here.
 */
public final class SimpleTextBinding {

	// views
	@NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull public final androidx.appcompat.widget.AppCompatTextView titleView;


	public SimpleTextBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,@NonNull androidx.appcompat.widget.AppCompatTextView titleView) {
		this.rootLayout = rootLayout;
		this.titleView = titleView;
	}

}
