/*
 * Keeps a single RecyclerView, the root passed to the constructor, in the field recyclerView.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBinding(@NonNull RecyclerView rootView, @NonNull TextView view) {
        this.recyclerView = rootView;
    }
}
