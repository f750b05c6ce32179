// Stand-in for Huawei HMS's parcel writer (com.huawei.hms.base.common, not served): writes fields
// tagged with ids inside an object header, through the served play-services SafeParcelWriter.
package com.huawei.hms.base.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelWriter {
    private final Parcel parcel;

    public ParcelWriter(Parcel parcel) {
        this.parcel = parcel;
    }

    public int beginObjectHeader() {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public void finishObjectHeader(int headerPosition) {
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public void writeInt(int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    public void writeBoolean(int id, boolean value) {
        SafeParcelWriter.writeBoolean(parcel, id, value);
    }

    public void writeByteArray(int id, byte[] value, boolean writeNull) {
        SafeParcelWriter.writeByteArray(parcel, id, value, writeNull);
    }

    public void writeBundle(int id, Bundle value, boolean writeNull) {
        SafeParcelWriter.writeBundle(parcel, id, value, writeNull);
    }

    public void writeParcelable(int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }
}
