package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for a layout that holds a nested RecyclerView, versionItem. All seven references are
 * final.
 */
public final class ListItemBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView name;

    @NonNull
    public final ImageView imageFav;

    @NonNull
    public final LinearLayout favCount;

    @NonNull
    public final RecyclerView versionItem;

    @NonNull
    public final TextView osVerison;

    @NonNull
    public final AppCompatTextView countFavoriteTv;

    /**
     * Two arguments are TextView. Their order alone decides which view becomes name and which
     * becomes osVerison.
     */
    public ListItemBinding(@NonNull ConstraintLayout rootView,
                           @NonNull TextView name, @NonNull ImageView imageFav,
                           @NonNull LinearLayout favCount, @NonNull RecyclerView versionItem,
                           @NonNull TextView osVerison,
                           @NonNull AppCompatTextView countFavoriteTv) {
        this.rootView = rootView;
        this.name = name;
        this.imageFav = imageFav;
        this.favCount = favCount;
        this.versionItem = versionItem;
        this.osVerison = osVerison;
        this.countFavoriteTv = countFavoriteTv;
    }
}
