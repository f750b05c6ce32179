/*
 * Rebuilds an IdScopeParcel from data written by IdScopeParcel.writeToParcel. It reads a header
 * giving the end position, then reads fields until the data position reaches that end. Each field
 * is matched on its number: 1 is the string id, 2 is the int scope, and any other number is
 * skipped. checkEnd then verifies where reading stopped.
 */
package app.velvotor;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class IdScopeCreator implements Parcelable.Creator {
    
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields that are missing keep these defaults, a null id and scope 0, in the result.
        String id = null;
        int end = ParcelReader.readHeader(parcel);
        int scope = 0;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            // Casting to char keeps the low 16 bits of the field header, which are compared with
            // the writer's field numbers 1 and 2.
            switch ((char) field) {
                case 1:
                    id = ParcelReader.readString(parcel, field);
                    break;
                case 2:
                    scope = ParcelReader.readInt(parcel, field);
                    break;
                default:
                    // Unknown field numbers are skipped, so a parcel with extra fields still
                    // reads.
                    ParcelReader.skipField(parcel, field);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new IdScopeParcel(id, scope);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IdScopeParcel[size];
    }
}
