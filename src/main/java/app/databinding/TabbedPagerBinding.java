/*
 * Holds a FrameLayout root, two RoundedImageViews, a TabLayout and a ViewPager2, each stored once
 * by the constructor and read through public fields.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TabbedPagerBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RoundedImageView firstImage;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RoundedImageView secondImage;

    @NonNull
    public final ViewPager2 pager;

    /**
     * Argument order is root, first image, tabs, second image, pager; the two images share a type,
     * so swapping them still compiles.
     */
    public TabbedPagerBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView firstImage,
            @NonNull TabLayout tabLayout, @NonNull RoundedImageView secondImage, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.tabLayout = tabLayout;
        this.secondImage = secondImage;
        this.pager = pager;
    }
    /** The banner container, as the source picker reads it. */
    @NonNull
    public FrameLayout getFrameContainer() {
        // Returns the root itself, so the banner container and rootView are one view.
        return rootView;
    }
}
