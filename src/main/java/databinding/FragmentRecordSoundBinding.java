/*
 * Inflates the recorder layout and holds its root and four child views, each looked up once by id
 * in the constructor. inflate always inflates without attaching, then adds the root to the parent
 * itself when asked. A missing child aborts binding with a NullPointerException that names the
 * resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.fp.stickerbox.R;

/**
 * Binding of the recorder screen, fragment_record_sound. inflate() throws as soon as a view is
 * missing.
 */
public final class FragmentRecordSoundBinding {
	@NonNull public final ConstraintLayout rootView;
	@NonNull public final ImageView backIV;
	@NonNull public final FrameLayout bannerContainer;
	@NonNull public final ImageView recordIV;
	@NonNull public final TextView timerTV;

	private FragmentRecordSoundBinding(@NonNull View root) {
		// The layout's root must be a ConstraintLayout, or this cast throws.
		this.rootView = (ConstraintLayout) root;
		this.backIV = find(root, R.id.backIV);
		this.bannerContainer = find(root, R.id.banner_container);
		this.recordIV = find(root, R.id.recordIV);
		this.timerTV = find(root, R.id.timerTV);
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentRecordSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_record_sound, parent, false);
		if (attachToParent) {
			// parent must be non-null whenever attachToParent is true.
			parent.addView(root);
		}
		return new FragmentRecordSoundBinding(root);
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> T find(View root, int id) {
		View view = ViewBindings.findChildViewById(root, id);
		if (view == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
		}
		// The cast is unchecked, so a view of the wrong type fails with ClassCastException where
		// the field is assigned.
		return (T) view;
	}
}
