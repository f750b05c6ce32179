/*
 * Animator listener tied to one BottomAppBar that sets the bar's b field to null when the
 * animation ends.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarResetListener extends AnimatorListenerAdapter {

    public final BottomAppBar bottomAppBar;

    public BottomAppBarResetListener(BottomAppBar bar) {
        this.bottomAppBar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // getClass() dereferences the bar, so a null bar throws NullPointerException before b is
        // cleared.
        this.bottomAppBar.getClass();
        this.bottomAppBar.b = null;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Start does nothing beyond the same null dereference.
        this.bottomAppBar.getClass();
    }
}
