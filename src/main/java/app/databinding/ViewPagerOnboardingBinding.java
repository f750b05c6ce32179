/*
 * Holds the views of a paged screen with skip and next controls: a dots indicator, four
 * FrameLayout containers, a skip text, a ViewPager, a next button and title and description texts.
 * The constructor stores each argument in its same-named field and keeps no other state, so
 * callers reach the views only through these final fields.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ViewPagerOnboardingBinding {

    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final FrameLayout startContainer;

    @NonNull
    public final FrameLayout endContainer;

    @NonNull
    public final TextView skipText;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final FrameLayout topContainer;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final AppCompatButton nextButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Several arguments share a type (four FrameLayouts, three TextViews), so a wrong order still
     * compiles; after the root the order is dots, start, end, skip, pager, top, bottom, next,
     * title, description.
     */
    public ViewPagerOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull DotsIndicator dotsIndicator,
            @NonNull FrameLayout startContainer, @NonNull FrameLayout endContainer, @NonNull TextView skipText,
            @NonNull ViewPager pager, @NonNull FrameLayout topContainer, @NonNull FrameLayout bottomContainer,
            @NonNull AppCompatButton nextButton, @NonNull TextView titleText, @NonNull TextView descriptionText) {
        this.dotsIndicator = dotsIndicator;
        this.startContainer = startContainer;
        this.endContainer = endContainer;
        this.skipText = skipText;
        this.pager = pager;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
