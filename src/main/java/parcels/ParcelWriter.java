package parcels;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Writes a safe parcel: an object header, then fields tagged with ids (SafeParcelWriter's work). */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Starts an object header; the magic is the one SafeParcelWriter writes for every object. */
    public static int beginHeader(int magic, Parcel parcel) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    public static void finishHeader(int headerPosition, Parcel parcel) {
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
