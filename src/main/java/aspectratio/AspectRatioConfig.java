package aspectratio;

import android.view.View;

import options.OptionsHolder;
import viewlayout.ViewSizeListener;

/**
 * Keeps a view at a width:height ratio: mode 1 sets the height from the width, mode 0 the width
 * from the height, once the view has been measured.
 */
public class AspectRatioConfig extends ViewSizeListener<View> {
    public final float ratio;
    public final int mode;
    public final Holder holder;

    public AspectRatioConfig(View view, float ratio, int mode, Holder holder) {
        super(view);
        this.ratio = ratio;
        this.mode = mode;
        this.holder = holder;
    }

    /** Where the computed size is recorded; options may be null. */
    public static class Holder {
        public OptionsHolder options;
    }
}
