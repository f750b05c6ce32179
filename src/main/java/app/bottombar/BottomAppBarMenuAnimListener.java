/*
 * Animator listener that, when an animation ends without being cancelled, replaces the bar's menu
 * if a resource is pending in its f field, then calls the bar's i method with the stored menu
 * view, offset and animate flag. The framework calls onAnimationCancel before onAnimationEnd, so a
 * cancelled run skips both steps.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarMenuAnimListener extends AnimatorListenerAdapter {

    public final BottomAppBar bottomAppBar;

    public final ActionMenuView actionMenuView;

    public final int offset;

    public final boolean animate;

    /**
     * Starts false and nothing here resets it, so one cancel disables the end work for this
     * instance for good.
     */
    public boolean cancelled;

    public BottomAppBarMenuAnimListener(BottomAppBar bar, ActionMenuView amv, int offset, boolean animate) {
        this.bottomAppBar = bar;
        this.actionMenuView = amv;
        this.offset = offset;
        this.animate = animate;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            BottomAppBar bar = this.bottomAppBar;
            int menuResId = bar.f;
            // Zero in f means keep the current menu; any other value is inflated as a menu
            // resource.
            boolean shouldMenuItemChange = menuResId != 0;
            if (shouldMenuItemChange) {
                // f is zeroed before inflating, so a later end callback does not inflate the same
                // resource again.
                bar.f = 0;
                bar.getMenu().clear();
                bar.inflateMenu(menuResId);
            }
            // The last argument tells i whether the menu was just replaced.
            this.bottomAppBar.i(this.actionMenuView, this.offset, this.animate, shouldMenuItemChange);
        }
    }
}
