/*
 * Inflates fragment_welne_ria and binds its root and nineteen child views through find, a helper
 * that FragmentCreateSoundDetBinding also calls. The constructor is private and performs every
 * lookup itself, so inflate is the only way to get an instance. Each call to find takes its return
 * type from the field it is assigned to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.fp.stickerbox.R;

/**
 * Binding of the sound player, fragment_welne_ria. inflate() throws as soon as a view is missing.
 */
public final class FragmentWelneRiaBinding {
	@NonNull public final ConstraintLayout rootView;
	@NonNull public final TextView appBarTitle;
	@NonNull public final ImageView backIV;
	@NonNull public final ImageView soundImage;
	@NonNull public final ProgressBar progressBar;
	@NonNull public final ImageView playPauseIV;
	@NonNull public final ImageView previousIV;
	@NonNull public final ImageView nextIV;
	@NonNull public final ImageView favoriteIV;
	@NonNull public final TextView timerOff;
	@NonNull public final TextView timer15s;
	@NonNull public final TextView timer30s;
	@NonNull public final TextView timer1m;
	@NonNull public final TextView timer2m;
	@NonNull public final TextView timer5m;
	@NonNull public final ImageView loopSwitch;
	@NonNull public final ImageView vibrationSwitch;
	@NonNull public final SeekBar volumeSeekBar;
	@NonNull public final FrameLayout bannerContainer;
	@NonNull public final FrameLayout nativeFrameLayout;

	/**
	 * Lookups run in field order, and the first missing id throws before later fields are set. A
	 * root that is not a ConstraintLayout fails its cast before any lookup runs.
	 */
	private FragmentWelneRiaBinding(@NonNull View root) {
		this.rootView = (ConstraintLayout) root;
		this.appBarTitle = find(root, R.id.appBarTitle);
		this.backIV = find(root, R.id.backIV);
		this.soundImage = find(root, R.id.soundImage);
		this.progressBar = find(root, R.id.progressBar);
		this.playPauseIV = find(root, R.id.playPauseIV);
		this.previousIV = find(root, R.id.previousIV);
		this.nextIV = find(root, R.id.nextIV);
		this.favoriteIV = find(root, R.id.favoriteIV);
		this.timerOff = find(root, R.id.timerOff);
		this.timer15s = find(root, R.id.timer15s);
		this.timer30s = find(root, R.id.timer30s);
		this.timer1m = find(root, R.id.timer1m);
		this.timer2m = find(root, R.id.timer2m);
		this.timer5m = find(root, R.id.timer5m);
		this.loopSwitch = find(root, R.id.loopSwitch);
		this.vibrationSwitch = find(root, R.id.vibrationSwitch);
		this.volumeSeekBar = find(root, R.id.volumeSeekBar);
		// This id and native_frame_layout below use underscores, unlike the other ids.
		this.bannerContainer = find(root, R.id.banner_container);
		this.nativeFrameLayout = find(root, R.id.native_frame_layout);
	}

	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static FragmentWelneRiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The view is inflated detached, and parent is used only for layout params. With
		// attachToParent true and a null parent, the call fails at addView.
		View root = inflater.inflate(R.layout.fragment_welne_ria, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return new FragmentWelneRiaBinding(root);
	}

	@SuppressWarnings("unchecked")
	static <T extends View> T find(View root, int id) {
		// Looks only among root's descendants, so root's own id never matches.
		View view = ViewBindings.findChildViewById(root, id);
		if (view == null) {
			// The message carries the id's full resource name. An id unknown to root's resources
			// makes getResourceName throw Resources.NotFoundException instead.
			throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
		}
		// At run time this cast is erased to View and cannot fail here; the type check happens
		// where the result is stored.
		return (T) view;
	}
}
