/*
 * Immutable id and scope pair sent through a Parcel. writeToParcel puts field 1 (the id) and field
 * 2 (the scope) inside a header. CREATOR, an IdScopeCreator, reads them back by the same numbers.
 */
package app.velvotor;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelWriter;
import parcels.ParcelableBase;

public final class IdScopeParcel extends ParcelableBase {
    public static final Parcelable.Creator<IdScopeParcel> CREATOR =
            new IdScopeCreator();
    public final String id;
    public final int scope;

    public IdScopeParcel(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value from beginHeader must go to finishHeader after the last field, so every field
        // write sits between the two calls.
        int header = ParcelWriter.beginHeader(20293, dest);
        ParcelWriter.writeString(dest, 1, this.id);
        // Field numbers must match the cases in IdScopeCreator, or a value is skipped on reading
        // and left at its default.
        ParcelWriter.writeInt(dest, 2, this.scope);
        ParcelWriter.finishHeader(header, dest);
    }
}
