/*
 * Holds the search screen's root layout, back icon, banner frame, result list and text input, each
 * set once through the constructor. The getters return the same objects under the names the
 * screens use: getBackIV, getBannerContainer, getFitnessPackRV and getInputSearch return iconView,
 * frameContainer, listView and searchInput. Renaming either side means keeping that pairing
 * intact.
 */
package app.databinding;

import androidx.annotation.NonNull;

public final class SearchBinding {

	// views
	@NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull public final android.widget.ImageView iconView;
	@NonNull public final android.widget.FrameLayout frameContainer;
	@NonNull public final androidx.recyclerview.widget.RecyclerView listView;
	@NonNull public final androidx.appcompat.widget.AppCompatEditText searchInput;


	/**
	 * Argument order decides which view lands in each field; nothing here checks the views beyond
	 * their declared types.
	 */
	public SearchBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,@NonNull android.widget.ImageView iconView,@NonNull android.widget.FrameLayout frameContainer,@NonNull androidx.recyclerview.widget.RecyclerView listView,@NonNull androidx.appcompat.widget.AppCompatEditText searchInput) {
		this.rootLayout = rootLayout;
		this.iconView = iconView;
		this.frameContainer = frameContainer;
		this.listView = listView;
		this.searchInput = searchInput;
	}

    // Names the screens read.
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public android.widget.ImageView getBackIV() {
        return iconView;
    }

    @NonNull
    public android.widget.FrameLayout getBannerContainer() {
        return frameContainer;
    }

    @NonNull
    public androidx.recyclerview.widget.RecyclerView getFitnessPackRV() {
        return listView;
    }

    @NonNull
    public androidx.appcompat.widget.AppCompatEditText getInputSearch() {
        return searchInput;
    }
}
