package app.databinding;

import androidx.annotation.NonNull;

/**
 * Holds the main screen's header, body, title, two frames and bottom navigation. All are final and
 * set once.
 */
public final class MainBinding {

	// views
	@NonNull public final android.widget.LinearLayout headerLayout;
	@NonNull public final androidx.constraintlayout.widget.ConstraintLayout bodyLayout;
	@NonNull public final androidx.appcompat.widget.AppCompatTextView titleView;
	@NonNull public final android.widget.FrameLayout topFrame;
	@NonNull public final android.widget.FrameLayout bottomFrame;
	@NonNull public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;


	/**
	 * Every argument after rootView is stored in the field of the same name.
	 */
	public MainBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,@NonNull android.widget.LinearLayout headerLayout,@NonNull androidx.constraintlayout.widget.ConstraintLayout bodyLayout,@NonNull androidx.appcompat.widget.AppCompatTextView titleView,@NonNull android.widget.FrameLayout topFrame,@NonNull android.widget.FrameLayout bottomFrame,@NonNull com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation) {
		this.headerLayout = headerLayout;
		this.bodyLayout = bodyLayout;
		this.titleView = titleView;
		this.topFrame = topFrame;
		this.bottomFrame = bottomFrame;
		this.bottomNavigation = bottomNavigation;
	}

}
