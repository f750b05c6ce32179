/*
 * Rebuilds a StringPairParcel from data written by StringPairParcel.writeToParcel. It reads a
 * header giving the end position, then loops until the data position reaches it. Field 1 fills
 * first, field 2 fills second, and any other field is skipped. checkEnd then verifies where
 * reading stopped.
 */
package app.velvotor;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class StringPairCreator implements Parcelable.Creator {
    
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Both strings stay null if their fields are absent, so a parcel with only field 2 yields
        // first null.
        String first = null;
        int end = ParcelReader.readHeader(parcel);
        String second = null;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which are compared with field
            // numbers 1 and 2.
            switch ((char) field) {
                case 1:
                    first = ParcelReader.readString(parcel, field);
                    break;
                case 2:
                    second = ParcelReader.readString(parcel, field);
                    break;
                default:
                    ParcelReader.skipField(parcel, field);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new StringPairParcel(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPairParcel[size];
    }
}
