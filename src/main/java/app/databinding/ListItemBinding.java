/*
 * Holds seven views handed in by position and stores them in final public fields with no lookup or
 * checks.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListItemBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView SubscribeNow;

    @NonNull
    public final ImageView backbtn;

    @NonNull
    public final LinearLayout continuebtn;

    @NonNull
    public final RecyclerView packagesRV;

    @NonNull
    public final TextView pricePerText;

    @NonNull
    public final AppCompatTextView subscriptionWarning;

    public ListItemBinding(@NonNull ConstraintLayout rootView,
                           @NonNull TextView name, @NonNull ImageView imageFav,
                           @NonNull LinearLayout favCount, @NonNull RecyclerView versionItem,
                           @NonNull TextView osVerison,
                           @NonNull AppCompatTextView countFavoriteTv) {
        // Parameter names do not match the fields: name fills SubscribeNow, imageFav backbtn,
        // favCount continuebtn, versionItem packagesRV, osVerison pricePerText, countFavoriteTv
        // subscriptionWarning, so callers must follow the parameter order, not the names.
        this.rootLayout = rootView;
        this.SubscribeNow = name;
        this.backbtn = imageFav;
        this.continuebtn = favCount;
        this.packagesRV = versionItem;
        this.pricePerText = osVerison;
        this.subscriptionWarning = countFavoriteTv;
    }
}
