/*
 * Inflates and binds the choose-categories screen. inflate builds the layout detached, adds it to
 * the parent only when asked, then looks up each child by id through FragmentWelneRiaBinding.find
 * and passes the results to the constructor, with the no-internet child wrapped by
 * DialogReconnectBinding.bind. Several fields keep the layout's id names while the constructor
 * parameters use other names, so each parameter is tied to its field only by position.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class FeedScreenBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final TextView btnskip;

  @NonNull
  public final RecyclerView categoriesRV;

  @NonNull
  public final FrameLayout emptyFrame;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final LinearLayout noConnectionLayout;

  @NonNull
  public final DialogReconnectBinding noInternetView;

  @NonNull
  public final AppCompatButton saveBtn;

  @NonNull
  public final ShimmerFrameLayout shimmerRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameter names differ from the fields: titleText goes to btnskip, listView to categoriesRV,
   * buttonRow to noConnectionLayout, reconnectDialog to noInternetView and retryButton to saveBtn.
   */
  public FeedScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout headerFrame,
      @NonNull TextView titleText, @NonNull RecyclerView listView, @NonNull FrameLayout emptyFrame,
      @NonNull FrameLayout loadingFrame, @NonNull LinearLayout buttonRow,
      @NonNull DialogReconnectBinding reconnectDialog, @NonNull AppCompatButton retryButton,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.headerFrame = headerFrame;
    this.btnskip = titleText;
    this.categoriesRV = listView;
    this.emptyFrame = emptyFrame;
    this.loadingFrame = loadingFrame;
    this.noConnectionLayout = buttonRow;
    this.noInternetView = reconnectDialog;
    this.saveBtn = retryButton;
    this.shimmerRecyclerView = shimmerView;
    this.swipeRefreshLayout = refreshLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** The choose-categories screen, fragment_choose_categories. */
  @NonNull
  public static FeedScreenBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps root equal to the inflated layout
    // whether or not it is attached.
    android.view.View root = inflater.inflate(com.fp.stickerbox.R.layout.fragment_choose_categories, parent, false);
    // attachToParent may only be true when parent is non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Arguments are evaluated left to right, so the root cast runs first and the lookups follow in
    // this order; the noInternetView child must itself hold the reconnect button, message and
    // title, or DialogReconnectBinding.bind throws.
    return new FeedScreenBinding((ConstraintLayout) root,
        FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.banner_container),
        FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.btnskip),
        FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.categoriesRV),
        FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.emptyFrame),
        FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.native_frame_layout),
        FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.no_connection_layout),
        DialogReconnectBinding.bind(FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.noInternetView)),
        FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.saveBtn),
        FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.shimmer_recycler_view),
        FragmentWelneRiaBinding.find(root, com.fp.stickerbox.R.id.swipeRefreshLayout));
  }
}
