/*
 * Holds the views of a paged screen with an image: a dots indicator, four FrameLayout containers,
 * an ImageView, a ViewPager and a title. Every field is set once from the constructor, and the
 * indicator is exposed under two field names.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ViewPagerImageBinding {

    @NonNull
    public final DotsIndicator indicator;

    /** The indicator under the name HowTousetwoFragment reads (the id TabDots in howtousetwo). */
    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final FrameLayout startContainer;

    @NonNull
    public final FrameLayout endContainer;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final FrameLayout topContainer;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final TextView titleView;

    /**
     * Four FrameLayout arguments share one type (start and end, then after the image and pager,
     * top and bottom), so passing them out of order still compiles but fills the wrong fields.
     */
    public ViewPagerImageBinding(@NonNull ConstraintLayout rootView, @NonNull DotsIndicator indicator,
            @NonNull FrameLayout startContainer, @NonNull FrameLayout endContainer, @NonNull ImageView imageView,
            @NonNull ViewPager pager, @NonNull FrameLayout topContainer, @NonNull FrameLayout bottomContainer,
            @NonNull TextView titleView) {
        this.indicator = indicator;
        // Both fields point to the same DotsIndicator, so anything set through one is seen through
        // the other.
        this.dotsIndicator = indicator;
        this.startContainer = startContainer;
        this.endContainer = endContainer;
        this.imageView = imageView;
        this.pager = pager;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.titleView = titleView;
    }
}
