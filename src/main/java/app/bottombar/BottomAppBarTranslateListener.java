/*
 * FloatingActionButton callback that, when a is called, moves the button horizontally by the value
 * the bar's f method gives for the stored offset. It then passes a second callback and true to the
 * button's n method.
 */
package app.bottombar;

import androidx.annotation.NonNull;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarTranslateListener extends FloatingActionButton.a_2 {

    public final BottomAppBar bottomAppBar;

    public final int offset;

    public BottomAppBarTranslateListener(BottomAppBar bar, int offset) {
        this.bottomAppBar = bar;
        this.offset = offset;
    }

    @Override
    public final void a(@NonNull FloatingActionButton fab) {
        // The translation is applied at once, before n is called, using the offset stored at
        // construction.
        fab.setTranslationX(this.bottomAppBar.f(this.offset));

        // The inner callback's b only dereferences the bar and changes no state.
        fab.n(new FloatingActionButton.a_2() {
            @Override
            public final void b() {
                BottomAppBar bar = bottomAppBar;
                int unusedValue = BottomAppBar.i;
                bar.getClass();
            }
        }, true);
    }
}
