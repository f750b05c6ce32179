/*
 * One-shot pre-draw listener that holds its view weakly and resizes it once it is measured, to
 * keep a configured aspect ratio. In onPreDraw it unregisters itself, then derives the height from
 * the width or the width from the height. It records the new height in the holder's value cache
 * and applies the layout params.
 */
package viewlayout;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import aspectratio.AspectRatioConfig;
import cache.ValueCache;
import options.OptionsHolder;
import util.WeakRefUtil;
import viewref.WeakViewHolder;

import java.lang.ref.WeakReference;

public abstract class ViewSizeListener<T extends View> extends WeakViewHolder<T> implements ViewTreeObserver.OnPreDrawListener {
    public ViewSizeListener(@NonNull T view) {
        super(view);
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        WeakReference<T> weakReference = this.viewRef;
        if (!WeakRefUtil.isValid(weakReference)) {
            // Returning false cancels the current draw pass when the view has been collected or
            // its observer is no longer alive.
            return false;
        }
        ViewTreeObserver viewTreeObserver = weakReference.get().getViewTreeObserver();
        if (viewTreeObserver == null || !viewTreeObserver.isAlive()) {
            return false;
        }
        // Unregistering before setLayoutParams keeps the relayout it triggers from running this
        // listener again on every frame.
        viewTreeObserver.removeOnPreDrawListener(this);
        View view = weakReference.get();
        AspectRatioConfig aspectRatioConfig = (AspectRatioConfig) this;
        view.getViewTreeObserver().removeOnPreDrawListener(aspectRatioConfig);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        float ratio = aspectRatioConfig.ratio;
        int mode = aspectRatioConfig.mode;
        // In mode 1 the height follows from the width: a measured width of 300 with ratio 1.5
        // rounds to a height of 200. In mode 0 the width follows from the height: a measured
        // height of 200 with ratio 1.5 gives a width of 300. Any other mode leaves both unchanged.
        if (mode == 1) {
            layoutParams.height = Math.round(view.getMeasuredWidth() / ratio);
        }
        if (mode == 0) {
            layoutParams.width = Math.round(view.getMeasuredHeight() * ratio);
        }
        OptionsHolder optionsHolder = aspectRatioConfig.holder.options;
        if (optionsHolder != null) {
            int width = layoutParams.width;
            int height = layoutParams.height;
            ValueCache valueCache = (ValueCache) optionsHolder;
            // Only mode 1 stores a value, the computed height.
            if (mode == 1) {
                valueCache.values.put("", height);
            }
        }
        view.setLayoutParams(layoutParams);
        // Returning true lets this draw proceed, while the new layout params take effect on the
        // next layout pass.
        return true;
    }
}
