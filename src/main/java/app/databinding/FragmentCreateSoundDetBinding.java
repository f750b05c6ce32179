/*
 * Inflates fragment_create_sound_det and binds its root and six child views, each looked up
 * through FragmentWelneRiaBinding.find. inflate resolves the ids in argument order and passes the
 * results straight to the constructor, which stores them unchanged; getRoot returns that same
 * root.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds an input dialog's views: edit field, confirm and cancel buttons, close icon, icon and
 * frame container.
 */
public final class FragmentCreateSoundDetBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView selectImageIV;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final AppCompatButton importBtn;

    @NonNull
    public final AppCompatButton recordBtn;

    @NonNull
    public final ImageView backIV;

    @NonNull
    public final AppCompatEditText inputField;

    /**
     * Two ImageViews and two AppCompatButtons share types, so swapping selectImageIV and backIV,
     * or importBtn and recordBtn, still compiles.
     */
    public FragmentCreateSoundDetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView selectImageIV,
            @NonNull FrameLayout bannerContainer, @NonNull AppCompatButton importBtn,
            @NonNull AppCompatButton recordBtn, @NonNull ImageView backIV,
            @NonNull AppCompatEditText inputField) {
        this.rootView = rootView;
        this.selectImageIV = selectImageIV;
        this.bannerContainer = bannerContainer;
        this.importBtn = importBtn;
        this.recordBtn = recordBtn;
        this.backIV = backIV;
        this.inputField = inputField;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The create-sound details screen, fragment_create_sound_det. */
    @NonNull
    public static FragmentCreateSoundDetBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, so parent only supplies layout params. With
        // attachToParent true and a null parent, the call fails at addView.
        android.view.View root = inflater.inflate(com.fp.stickerbox.R.layout.fragment_create_sound_det, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The type T of find is inferred from each constructor parameter, so a view of the wrong
        // type throws ClassCastException at that argument. Arguments are evaluated left to right,
        // so the first missing id in this list is the one named in the exception.
        return new FragmentCreateSoundDetBinding((ConstraintLayout) root,
                FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.selectImageIV),
                FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.banner_container),
                FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.importBtn),
                FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.recordBtn),
                FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.backIV),
                FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.inputField));
    }
}
