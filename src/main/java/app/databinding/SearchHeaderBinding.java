/*
 * Binds the privacy policy layout's views by id. A static bind finds each required child under the
 * root and either builds the binding or throws; the constructor only stores what bind found. The
 * root must itself be a ConstraintLayout, because bind casts it when building the result.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.fp.stickerbox.R;

public final class SearchHeaderBinding {

	// views
	@NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	/**
	 * Holds the view found as privacyPolicyTV.
	 */
	@NonNull public final androidx.appcompat.widget.AppCompatTextView labelView;
	/**
	 * Holds the view found as banner_container.
	 */
	@NonNull public final android.widget.FrameLayout containerFrame;
	/**
	 * Holds the view found as acceptTV.
	 */
	@NonNull public final androidx.appcompat.widget.AppCompatTextView subtitleView;


	public SearchHeaderBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,@NonNull androidx.appcompat.widget.AppCompatTextView labelView,@NonNull android.widget.FrameLayout containerFrame,@NonNull androidx.appcompat.widget.AppCompatTextView subtitleView) {
		this.rootLayout = rootLayout;
		this.labelView = labelView;
		this.containerFrame = containerFrame;
		this.subtitleView = subtitleView;
	}

	/**
	 * Binds fragment_privacy_policy: the policy link, the banner frame and the accept button. A
	 * missing view throws with its resource name.
	 */
	@NonNull
	public static SearchHeaderBinding bind(@NonNull View rootView) {
		// id is set before each lookup and keeps its value after a failure, so the code after the
		// labeled block knows which view was missing.
		int id;
		// break missingId skips the remaining lookups and the return and jumps to the throw.
		// Lookups run in order, so if both banner_container and acceptTV are absent, only
		// banner_container is reported.
		missingId: {
			id = R.id.privacyPolicyTV;
			androidx.appcompat.widget.AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
			if (labelView == null) {
				break missingId;
			}
			id = R.id.banner_container;
			android.widget.FrameLayout containerFrame = ViewBindings.findChildViewById(rootView, id);
			if (containerFrame == null) {
				break missingId;
			}
			id = R.id.acceptTV;
			androidx.appcompat.widget.AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
			if (subtitleView == null) {
				break missingId;
			}
			// Reached only when all three lookups succeeded.
			return new SearchHeaderBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, labelView,
					containerFrame, subtitleView);
		}
		// getResourceName gives the full name of the id; for example, a missing acceptTV yields a
		// name ending in id/acceptTV.
		String missingId = rootView.getResources().getResourceName(id);
		// Throwing here means this method never returns a binding with a missing view.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
