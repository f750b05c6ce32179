package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lkllkllkl.transformativeimageview.TransformativeImageView;

import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.custom_canvass.rectangular_crop_test.CropView;
import com.fp.stickerbox.ui.stickers_ui.custom_sticker_ui.image_editor.SomeView;

/**
 * Binding for an editor screen that combines a TransformativeImageView with CropView and SomeView.
 * All references are final.
 */
public final class CropEditorBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout loadingLayout;

    @NonNull
    public final ImageView back;

    @NonNull
    public final FrameLayout imagePositioner;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final AppCompatTextView card;

    @NonNull
    public final ConstraintLayout complexLayout;

    @NonNull
    public final TransformativeImageView image;

    @NonNull
    public final ConstraintLayout minsLayout;

    @NonNull
    public final CropView cropView;

    @NonNull
    public final SomeView someView;

    /**
     * Five of the eleven arguments are ConstraintLayout: rootView, loadingLayout, mainLayout,
     * complexLayout and minsLayout. The compiler cannot catch a swap among them, so keep the order
     * matching the fields.
     */
    public CropEditorBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout loadingLayout, @NonNull ImageView back,
                             @NonNull FrameLayout imagePositioner,
                             @NonNull ConstraintLayout mainLayout, @NonNull AppCompatTextView card,
                             @NonNull ConstraintLayout complexLayout,
                             @NonNull TransformativeImageView image,
                             @NonNull ConstraintLayout minsLayout, @NonNull CropView cropView,
                             @NonNull SomeView someView) {
        this.rootView = rootView;
        this.loadingLayout = loadingLayout;
        this.back = back;
        this.imagePositioner = imagePositioner;
        this.mainLayout = mainLayout;
        this.card = card;
        this.complexLayout = complexLayout;
        this.image = image;
        this.minsLayout = minsLayout;
        this.cropView = cropView;
        this.someView = someView;
    }
}
