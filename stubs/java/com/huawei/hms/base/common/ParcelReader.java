// Stand-in for Huawei HMS's parcel reader (com.huawei.hms.base.common, not served): reads the
// fields that ParcelWriter wrote, by id and in any order, through the served SafeParcelReader.
package com.huawei.hms.base.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelReader {
    private final Parcel parcel;
    private final int end;
    /** Field id to the field's header word; the field's data starts right after the header. */
    private final SparseIntArray headers = new SparseIntArray();
    private final SparseIntArray positions = new SparseIntArray();

    public ParcelReader(Parcel parcel) {
        this.parcel = parcel;
        this.end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            headers.put(id, header);
            positions.put(id, parcel.dataPosition());
            SafeParcelReader.skipUnknownField(parcel, header);
        }
    }

    /** Moves to the field's data and returns its header, or 0 when the parcel lacks the field. */
    private int seek(int id) {
        int index = headers.indexOfKey(id);
        if (index < 0) {
            return 0;
        }
        parcel.setDataPosition(positions.get(id));
        return headers.valueAt(index);
    }

    public int readInt(int id, int defaultValue) {
        int header = seek(id);
        return header == 0 ? defaultValue : SafeParcelReader.readInt(parcel, header);
    }

    public boolean readBoolean(int id, boolean defaultValue) {
        int header = seek(id);
        return header == 0 ? defaultValue : SafeParcelReader.readBoolean(parcel, header);
    }

    public byte[] createByteArray(int id, byte[] defaultValue) {
        int header = seek(id);
        return header == 0 ? defaultValue : SafeParcelReader.createByteArray(parcel, header);
    }

    public Bundle readBundle(int id, Bundle defaultValue) {
        int header = seek(id);
        return header == 0 ? defaultValue : SafeParcelReader.createBundle(parcel, header);
    }

    public <T extends Parcelable> T readParcelable(int id, Parcelable.Creator<T> creator, T defaultValue) {
        int header = seek(id);
        return header == 0 ? defaultValue : SafeParcelReader.createParcelable(parcel, header, creator);
    }

    /** Leaves the parcel positioned after this object. */
    public void finish() {
        parcel.setDataPosition(end);
    }
}
