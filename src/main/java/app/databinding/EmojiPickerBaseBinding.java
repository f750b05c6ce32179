/*
 * Declares the views of the emoji picker screen as final fields of an abstract ViewDataBinding, so
 * screen code can reach them without view lookups. A concrete subclass finds the views in the
 * inflated tree and passes them to the constructor, which hands the root to ViewDataBinding and
 * then stores each view in its field. The banner and native slots hold bindings of included
 * layouts rather than plain views. Nothing here binds or refreshes data; that is left to the
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class EmojiPickerBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout middleLayout;

    @NonNull
    public final LinearLayout animationLL;

    @NonNull
    public final ImageView iconView;

    /**
     * Binding of an included banner layout; EmojiPickerBinding passes null here when its mapped
     * slot for the include is empty.
     */
    @NonNull
    public final BannerAdShimmerBinding bannerBottom;

    @NonNull
    public final BannerAdShimmerBinding bannerTop;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * Binding of an included shimmer layout; as with the banners, EmojiPickerBinding passes null
     * when the include's slot is empty.
     */
    @NonNull
    public final ShimmerContainerBinding nativeFrameLayoutBottom;

    @NonNull
    public final ShimmerContainerBinding nativeFrameLayoutTop;

    @NonNull
    public final LottieAnimationView progressBar;

    public EmojiPickerBaseBinding(Object bindingComponent, View root, RecyclerView recyclerView,
            LinearLayout topLayout, LinearLayout middleLayout, LinearLayout animationLayout, ImageView iconView,
            BannerAdShimmerBinding bannerBottom, BannerAdShimmerBinding bannerTop, RecyclerView secondRecyclerView,
            TextView titleView, TextView subtitleView, AppCompatButton actionButton,
            ShimmerContainerBinding nativeBottom, ShimmerContainerBinding nativeTop,
            LottieAnimationView progressView) {
        // ViewDataBinding takes the binding component, the root and the count of observed fields.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        // The parameter animationLayout is what fills the field animationLL.
        this.animationLL = animationLayout;
        this.iconView = iconView;
        this.bannerBottom = bannerBottom;
        this.bannerTop = bannerTop;
        this.secondRecyclerView = secondRecyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.nativeFrameLayoutBottom = nativeBottom;
        this.nativeFrameLayoutTop = nativeTop;
        this.progressBar = progressView;
    }
}
