/*
 * Animator listener tied to one BottomAppBar that sets the bar's a field to null when the
 * animation ends.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarFabListener extends AnimatorListenerAdapter {

    public final BottomAppBar bottomAppBar;

    public BottomAppBarFabListener(BottomAppBar bar) {
        this.bottomAppBar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // getClass() dereferences the bar, so a null bar throws NullPointerException here, before
        // the field write.
        this.bottomAppBar.getClass();
        this.bottomAppBar.a = null;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Start does nothing beyond the same null dereference of the bar.
        this.bottomAppBar.getClass();
    }
}
