/*
 * Builds the crop editor's view holder: inflate creates the layout with no parent, finds ten child
 * views by id, and passes them with the root to the constructor, which stores each in a final
 * field. Most field names differ from the layout ids, so the getters at the end hand the same
 * views back under names that follow those ids. getRoot and getRootLayout both give the root, and
 * getPreviewPane and getImageView both give the image view.
 */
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
public final class ActivityFreeHandCroppingBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from R.id.autoCropContainer; the fields below take, in order, backButton,
     * bannerContainer, circleCropContainer, doneTV, freeHandCropContainer, previewPane,
     * rectangularCropContainer, rectangularCropView and someView.
     */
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
    public ActivityFreeHandCroppingBinding(@NonNull ConstraintLayout rootView,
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
    /** Inflates R.layout.activity_free_hand_cropping (the crop editor); throws naming a missing view. */
    @NonNull
    public static ActivityFreeHandCroppingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        android.view.View root = inflater.inflate(com.fp.stickerbox.R.layout.activity_free_hand_cropping, null, false);
        // Sorted by name, and the order is binding: ids[i] becomes v[i], which the return casts to
        // the constructor parameter after rootView at the same index. A new view goes into this
        // array and the cast list at the same place.
        int[] ids = {com.fp.stickerbox.R.id.autoCropContainer, com.fp.stickerbox.R.id.backButton,
                com.fp.stickerbox.R.id.bannerContainer, com.fp.stickerbox.R.id.circleCropContainer,
                com.fp.stickerbox.R.id.doneTV, com.fp.stickerbox.R.id.freeHandCropContainer,
                com.fp.stickerbox.R.id.previewPane, com.fp.stickerbox.R.id.rectangularCropContainer,
                com.fp.stickerbox.R.id.rectangularCropView, com.fp.stickerbox.R.id.someView};
        android.view.View[] v = new android.view.View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById looks only below root, in its children and their subtrees, never
            // at root itself.
            v[i] = androidx.viewbinding.ViewBindings.findChildViewById(root, ids[i]);
            if (v[i] == null) {
                // getResourceName puts the id's resource name in the message instead of its
                // number; the loop stops at the first missing view.
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // A found view whose class does not match its parameter's type throws ClassCastException
        // here, as does a root that is not a ConstraintLayout.
        return new ActivityFreeHandCroppingBinding((ConstraintLayout) root, (ConstraintLayout) v[0], (ImageView) v[1],
                (FrameLayout) v[2], (ConstraintLayout) v[3], (AppCompatTextView) v[4], (ConstraintLayout) v[5],
                (TransformativeImageView) v[6], (ConstraintLayout) v[7], (CropView) v[8], (SomeView) v[9]);
    }

    // Names the crop editor reads.
    @NonNull public ConstraintLayout getRoot() { return rootView; }
    /**
     * A second name for the view getRoot returns.
     */
    @NonNull public ConstraintLayout getRootLayout() { return rootView; }
    @NonNull public ConstraintLayout getAutoCropContainer() { return loadingLayout; }
    @NonNull public ImageView getBackButton() { return back; }
    @NonNull public FrameLayout getBannerContainer() { return imagePositioner; }
    @NonNull public ConstraintLayout getCircleCropContainer() { return mainLayout; }
    @NonNull public AppCompatTextView getDoneTV() { return card; }
    @NonNull public ConstraintLayout getFreeHandCropContainer() { return complexLayout; }
    @NonNull public TransformativeImageView getPreviewPane() { return image; }
    @NonNull public TransformativeImageView getImageView() { return image; }
    @NonNull public ConstraintLayout getRectangularCropContainer() { return minsLayout; }
    /**
     * someView has no getter here and is read through its field.
     */
    @NonNull public CropView getRectangularCropView() { return cropView; }
}
