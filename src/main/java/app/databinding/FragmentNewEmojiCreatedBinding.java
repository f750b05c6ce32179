/*
 * Abstract base binding for the screen that shows a newly created emoji: it stores the screen's
 * buttons, image, shadow, layouts and the nested bindings for its banner and shimmer placeholders.
 * PreviewBinding fills it by calling the constructor with views taken from its slot array, so the
 * parameter order is the contract between the two classes. Several parameter names differ from the
 * fields they fill, which makes position, not name, what matters when either side changes.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNewEmojiCreatedBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton createMoreButton;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ImageView backButton;

    /**
     * Filled from the bannerMain argument; PreviewBinding builds it from the bannerContainerBottom
     * view.
     */
    @NonNull
    public final BannerAdShimmerBinding bannerBottomBinding;

    /**
     * Filled from the bannerPreview argument; PreviewBinding builds it from the bannerContainerTop
     * view.
     */
    @NonNull
    public final BannerAdShimmerBinding bannerTopBinding;

    @NonNull
    public final LinearLayout downloadButtonLayout;

    /**
     * Filled from the nativeBanner argument, which PreviewBinding builds from the
     * nativeFrameLayoutBottom view.
     */
    @NonNull
    public final ShimmerContainerBinding nativeFrameLayoutBottom;

    /**
     * Filled from the nativeBannerFull argument, which PreviewBinding builds from the
     * nativeFrameLayoutTop view.
     */
    @NonNull
    public final ShimmerContainerBinding nativeFrameLayoutTop;

    @NonNull
    public final ImageView emojiImage;

    @NonNull
    public final android.view.View shadowView;

    @NonNull
    public final LinearLayout shareButtonLayout;

    public FragmentNewEmojiCreatedBinding(Object _bindingComponent, android.view.View _root,
            AppCompatButton createMoreButton, LinearLayout topLayout, LinearLayout bottomLayout,
            ImageView backButton, BannerAdShimmerBinding bannerMain,
            BannerAdShimmerBinding bannerPreview,
            LinearLayout downloadButtonLayout, ShimmerContainerBinding nativeBanner,
            ShimmerContainerBinding nativeBannerFull, ImageView emojiImage,
            android.view.View shadowView, LinearLayout shareButtonLayout) {
        // Zero observable fields, because the screen declares no variables.
        super(_bindingComponent, _root, 0);
        this.createMoreButton = createMoreButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.backButton = backButton;
        this.bannerBottomBinding = bannerMain;
        this.bannerTopBinding = bannerPreview;
        this.downloadButtonLayout = downloadButtonLayout;
        this.nativeFrameLayoutBottom = nativeBanner;
        this.nativeFrameLayoutTop = nativeBannerFull;
        this.emojiImage = emojiImage;
        this.shadowView = shadowView;
        this.shareButtonLayout = shareButtonLayout;
    }
}
