/*
 * Keeps a single final reference to a layout's root ConstraintLayout, set once by the constructor
 * and read directly by callers.
 */
package app.databinding;

public final class ConstraintOnlyBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public ConstraintOnlyBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView
                                  ) {
        this.rootView = rootView;
    }

}
