package viewref;

import android.view.View;

import java.lang.ref.WeakReference;

/** Holds a view weakly, so the holder does not keep it alive. */
public abstract class WeakViewHolder<T extends View> {
    public final WeakReference<T> viewRef;

    public WeakViewHolder(T view) {
        this.viewRef = new WeakReference<>(view);
    }
}
