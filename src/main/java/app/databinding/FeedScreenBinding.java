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

/**
 * Holds the feed screen. The reconnect dialog is a nested DialogReconnectBinding, so its button is
 * reached through reconnectDialog, not a field here.
 */
public final class FeedScreenBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FrameLayout emptyFrame;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final DialogReconnectBinding reconnectDialog;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Parameter order matters: headerFrame, emptyFrame and loadingFrame are all FrameLayouts and
   * compile in any order.
   */
  public FeedScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout headerFrame,
      @NonNull TextView titleText, @NonNull RecyclerView listView, @NonNull FrameLayout emptyFrame,
      @NonNull FrameLayout loadingFrame, @NonNull LinearLayout buttonRow,
      @NonNull DialogReconnectBinding reconnectDialog, @NonNull AppCompatButton retryButton,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.headerFrame = headerFrame;
    this.titleText = titleText;
    this.listView = listView;
    this.emptyFrame = emptyFrame;
    this.loadingFrame = loadingFrame;
    this.buttonRow = buttonRow;
    this.reconnectDialog = reconnectDialog;
    this.retryButton = retryButton;
    this.shimmerView = shimmerView;
    this.refreshLayout = refreshLayout;
  }
}
