/*
 * View binding for the sounds screen. inflate inflates fragment_sounds without attaching it to
 * parent, finds each required child by id, builds the nested DialogReconnectBinding for the
 * no-internet view and passes the kept views to the constructor. Lookups run in a fixed order
 * inside a labeled block, and the first one that comes back null jumps to code that throws with
 * that view's resource name. The resulting object only stores references, and its root is the view
 * the caller adds to the screen.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fp.stickerbox.R;

import androidx.viewbinding.ViewBindings;

public final class SoundsFragmentBinding {

	// views
	@NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	/**
	 * Filled from the view with id appBar.
	 */
	@NonNull public final androidx.constraintlayout.widget.ConstraintLayout appBarLayout;
	@NonNull public final androidx.appcompat.widget.AppCompatTextView appBarTitle;
	/**
	 * Filled from the view with id backIV.
	 */
	@NonNull public final android.widget.ImageView backIcon;
	@NonNull public final android.widget.FrameLayout bannerContainer;
	/**
	 * Filled from the view with id categoriesRV.
	 */
	@NonNull public final androidx.recyclerview.widget.RecyclerView categoriesList;
	@NonNull public final android.widget.FrameLayout midNativeAdContainer;
	/**
	 * Filled from the view with id native_frame_layout.
	 */
	@NonNull public final android.widget.FrameLayout nativeFrame;
	@NonNull public final android.widget.LinearLayout noConnectionLayout;
	/**
	 * A nested binding built over the included noInternetView view; the wrapper is stored, not the
	 * view.
	 */
	@NonNull public final DialogReconnectBinding noInternetView;
	@NonNull public final com.facebook.shimmer.ShimmerFrameLayout shimmerRecyclerView;
	@NonNull public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;


	/**
	 * shimmerList fills shimmerRecyclerView and refreshLayout fills swipeRefreshLayout; arguments
	 * are matched by position, not by name.
	 */
	public SoundsFragmentBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout,@NonNull androidx.constraintlayout.widget.ConstraintLayout appBarLayout,@NonNull androidx.appcompat.widget.AppCompatTextView appBarTitle,@NonNull android.widget.ImageView backIcon,@NonNull android.widget.FrameLayout bannerContainer,@NonNull androidx.recyclerview.widget.RecyclerView categoriesList,@NonNull android.widget.FrameLayout midNativeAdContainer,@NonNull android.widget.FrameLayout nativeFrame,@NonNull android.widget.LinearLayout noConnectionLayout,@NonNull DialogReconnectBinding noInternetView,@NonNull com.facebook.shimmer.ShimmerFrameLayout shimmerList,@NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
		this.rootLayout = rootLayout;
		this.appBarLayout = appBarLayout;
		this.appBarTitle = appBarTitle;
		this.backIcon = backIcon;
		this.bannerContainer = bannerContainer;
		this.categoriesList = categoriesList;
		this.midNativeAdContainer = midNativeAdContainer;
		this.nativeFrame = nativeFrame;
		this.noConnectionLayout = noConnectionLayout;
		this.noInternetView = noInternetView;
		this.shimmerRecyclerView = shimmerList;
		this.swipeRefreshLayout = refreshLayout;
	}

	@NonNull
	public static SoundsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
		// attachToRoot is false, so parent only supplies layout parameters and may be null; the
		// caller must add the returned root itself.
		View rootView = inflater.inflate(R.layout.fragment_sounds, parent, false);
		// Holds the id of the lookup in progress, so after a break it names the missing view.
		int id;
		missingId: {
			// This lookup, and those for banner_Ad_shimmer_view, loading_tv_,
			// mid_native_ad_loading_notify and mid_native_ad_shimmer_view, only require the view
			// to exist: a missing one throws like any other, but none of them is passed to the
			// constructor.
			id = R.id.adsLL;
			// Each cast assumes the layout declares the view with a compatible class; a different
			// class throws ClassCastException instead of the missing-view error.
			LinearLayout adsLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (adsLL == null) {
				break missingId;
			}

			id = R.id.appBar;
			ConstraintLayout appBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (appBar == null) {
				break missingId;
			}

			id = R.id.appBarTitle;
			AppCompatTextView appBarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (appBarTitle == null) {
				break missingId;
			}

			id = R.id.backIV;
			ImageView backIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (backIV == null) {
				break missingId;
			}

			// Presence check only, as for adsLL.
			id = R.id.banner_Ad_shimmer_view;
			ShimmerFrameLayout bannerAdShimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (bannerAdShimmerView == null) {
				break missingId;
			}

			id = R.id.banner_container;
			FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (bannerContainer == null) {
				break missingId;
			}

			id = R.id.categoriesRV;
			RecyclerView categoriesRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (categoriesRV == null) {
				break missingId;
			}

			// Presence check only.
			id = R.id.loading_tv_;
			TextView loadingTv = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (loadingTv == null) {
				break missingId;
			}

			id = R.id.mid_native_ad_container;
			FrameLayout midNativeAdContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (midNativeAdContainer == null) {
				break missingId;
			}

			// Presence check only.
			id = R.id.mid_native_ad_loading_notify;
			TextView nativeAdLoadNotify = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (nativeAdLoadNotify == null) {
				break missingId;
			}

			// Presence check only.
			id = R.id.mid_native_ad_shimmer_view;
			ShimmerFrameLayout nativeAdShimmerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (nativeAdShimmerView == null) {
				break missingId;
			}

			id = R.id.native_frame_layout;
			FrameLayout nativeFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (nativeFrameLayout == null) {
				break missingId;
			}

			id = R.id.no_connection_layout;
			LinearLayout noConnectionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (noConnectionLayout == null) {
				break missingId;
			}

			id = R.id.noInternetView;
			// Fetched as a plain View because it is only needed as input to
			// DialogReconnectBinding.bind.
			View noInternetBinding = ViewBindings.findChildViewById(rootView, id);
			if (noInternetBinding == null) {
				break missingId;
			}
			DialogReconnectBinding noInternetView = DialogReconnectBinding.bind(noInternetBinding);

			id = R.id.shimmer_recycler_view;
			ShimmerFrameLayout shimmerRecyclerView = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (shimmerRecyclerView == null) {
				break missingId;
			}

			id = R.id.swipeRefreshLayout;
			SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
			if (swipeRefreshLayout == null) {
				break missingId;
			}

			// Reached only when all sixteen lookups succeeded; the arguments must stay in the
			// constructor's parameter order.
			return new SoundsFragmentBinding((ConstraintLayout) rootView, appBar, appBarTitle, backIV,
					bannerContainer, categoriesRV, midNativeAdContainer, nativeFrameLayout,
					noConnectionLayout, noInternetView, shimmerRecyclerView, swipeRefreshLayout);
		}
		// Example: if appBarTitle is present but backIV is missing, id still holds R.id.backIV
		// here, the message ends in id/backIV, and the later lookups never run.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public ConstraintLayout getRoot() {
		// Returns the inflated fragment_sounds root, which the caller must attach because inflate
		// did not.
		return rootLayout;
	}
}
