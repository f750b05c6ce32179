/*
 * Immutable pair of nullable strings sent through a Parcel. writeToParcel puts first as field 1
 * and second as field 2 inside a header. CREATOR, a StringPairCreator, reads them back by the same
 * numbers.
 */
package app.velvotor;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import parcels.ParcelWriter;
import parcels.ParcelableBase;

public final class StringPairParcel extends ParcelableBase {
    public static final Parcelable.Creator<StringPairParcel> CREATOR =
            new StringPairCreator();

    @Nullable public final String first;
    @Nullable public final String second;

    public StringPairParcel(@Nullable String first, @Nullable String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value from beginHeader must go to finishHeader after both strings are written.
        int header = ParcelWriter.beginHeader(20293, dest);
        ParcelWriter.writeString(dest, 1, this.first);
        // Swapping the numbers 1 and 2 here would swap first and second on reading.
        ParcelWriter.writeString(dest, 2, this.second);
        ParcelWriter.finishHeader(header, dest);
    }
}
