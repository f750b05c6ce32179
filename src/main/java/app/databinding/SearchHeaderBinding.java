package app.databinding;

import androidx.annotation.NonNull;

/**
 * Search header views: root, label, container frame and subtitle. The references are final and set
 * only by the constructor.
 */
public final class SearchHeaderBinding {

	// views
	@NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull public final androidx.appcompat.widget.AppCompatTextView labelView;
	@NonNull public final android.widget.FrameLayout containerFrame;
	@NonNull public final androidx.appcompat.widget.AppCompatTextView subtitleView;


	public SearchHeaderBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,@NonNull androidx.appcompat.widget.AppCompatTextView labelView,@NonNull android.widget.FrameLayout containerFrame,@NonNull androidx.appcompat.widget.AppCompatTextView subtitleView) {
		this.rootLayout = rootLayout;
		this.labelView = labelView;
		this.containerFrame = containerFrame;
		this.subtitleView = subtitleView;
	}

}
