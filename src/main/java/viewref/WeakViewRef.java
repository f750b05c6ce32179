/*
 * A weak reference to a view, so holding it keeps no view alive.
 */
package viewref;

import android.view.View;

import java.lang.ref.WeakReference;

/** A view held weakly. */
public final class WeakViewRef extends WeakReference<View> {
    public WeakViewRef(View view) {
        super(view);
    }
}
