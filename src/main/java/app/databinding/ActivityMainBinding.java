/*
 * Turns activity_main into one object for the prank host: inflate creates the layout without a
 * parent, looks up six views on its root with findViewById, and passes them with the root to the
 * constructor in field order.
 */
package app.databinding;

import androidx.annotation.NonNull;

/**
 * Holds the main screen's header, body, title, two frames and bottom navigation. All are final and
 * set once.
 */
public final class ActivityMainBinding {

	// views
	@NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootView;
	/**
	 * Comes from R.id.adsLL.
	 */
	@NonNull public final android.widget.LinearLayout adsLL;
	@NonNull public final androidx.constraintlayout.widget.ConstraintLayout appBar;
	@NonNull public final androidx.appcompat.widget.AppCompatTextView toolbarTitle;
	/**
	 * Comes from R.id.bannerFrame.
	 */
	@NonNull public final android.widget.FrameLayout topFrame;
	/**
	 * Comes from R.id.nav_host_fragment_prank.
	 */
	@NonNull public final android.widget.FrameLayout bottomFrame;
	@NonNull public final com.google.android.material.bottomnavigation.BottomNavigationView navView;


	/**
	 * Every argument is stored in its field, in the same order.
	 */
	public ActivityMainBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,@NonNull android.widget.LinearLayout adsLL,@NonNull androidx.constraintlayout.widget.ConstraintLayout appBar,@NonNull androidx.appcompat.widget.AppCompatTextView toolbarTitle,@NonNull android.widget.FrameLayout topFrame,@NonNull android.widget.FrameLayout bottomFrame,@NonNull com.google.android.material.bottomnavigation.BottomNavigationView navView) {
		this.rootView = rootView;
		this.adsLL = adsLL;
		this.appBar = appBar;
		this.toolbarTitle = toolbarTitle;
		this.topFrame = topFrame;
		this.bottomFrame = bottomFrame;
		this.navView = navView;
	}

	@NonNull
	public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
		return rootView;
	}

	/** The prank host's layout, activity_main. */
	@NonNull
	public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		android.view.View root = inflater.inflate(com.fp.stickerbox.R.layout.activity_main, null, false);
		// The root must be a ConstraintLayout or the cast throws. findViewById searches root and
		// everything under it and returns the first match, and its generic return type takes each
		// parameter's type, so a view of another class throws ClassCastException at this call.
		return new ActivityMainBinding((androidx.constraintlayout.widget.ConstraintLayout) root, root.findViewById(com.fp.stickerbox.R.id.adsLL),
				root.findViewById(com.fp.stickerbox.R.id.appBar), root.findViewById(com.fp.stickerbox.R.id.toolbarTitle),
				root.findViewById(com.fp.stickerbox.R.id.bannerFrame), root.findViewById(com.fp.stickerbox.R.id.nav_host_fragment_prank),
				root.findViewById(com.fp.stickerbox.R.id.navView));
	}
}
