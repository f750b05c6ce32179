/*
 * Holds four views of an image grid cell passed in by position: a plain image, a frame, a Fresco
 * drawee view and a nested RecyclerView. Each is stored in a final public field, with no lookup or
 * validation here.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageGridBinding {
    @NonNull
    public final ImageView downloadedImage;

    @NonNull
    public final FrameLayout card;

    @NonNull
    public final SimpleDraweeView gifView;

    @NonNull
    public final RecyclerView versionItem;

    public ImageGridBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ImageView downloadedImage, @NonNull FrameLayout card,
                            @NonNull SimpleDraweeView gifView,
                            @NonNull RecyclerView versionItem) {
        this.downloadedImage = downloadedImage;
        this.card = card;
        this.gifView = gifView;
        this.versionItem = versionItem;
    }
}
