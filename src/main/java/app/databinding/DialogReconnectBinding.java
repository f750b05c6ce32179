/*
 * Wraps a reconnect dialog whose root is a CardView. bind looks up the reconnect button, then the
 * message, then the title, and stops at the first absent one with a NullPointerException naming
 * its resource; only the button is kept beside the root. FeedScreenBinding builds its no-internet
 * view through bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.fp.stickerbox.R;

public final class DialogReconnectBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView reconnectButton;

  public DialogReconnectBinding(@NonNull CardView rootView,
      @NonNull TextView reconnectButton) {
    this.rootView = rootView;
    this.reconnectButton = reconnectButton;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReconnectBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnReconnect;
      TextView reconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (reconnectButton == null) {
        break missingId;
      }
      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }
      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }
      // Message and title are checked but not stored, so a layout lacking either fails here
      // although no field holds it; the cast throws ClassCastException if the root is not a
      // CardView.
      return new DialogReconnectBinding((CardView) rootView, reconnectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
