/*
 * Immutable Parcelable of segmentation settings: version, a GPU flag, a maximum size, an extras
 * Bundle and an output format. It is passed to DecoderDelegate.initialize and segment, and is
 * serialized as tagged fields with ids 1 to 5 through ParcelWriter and ParcelReader.
 */
package prinolia;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public final class SegmentOptions implements Parcelable {
    public static final Parcelable.Creator<SegmentOptions> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new SegmentOptions(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new SegmentOptions[size];
        }
    };
    public final Bundle extras;
    public final int maxSize;
    public final int outputFormat;
    public final boolean useGpu;
    public final int version;

    /**
     * Options built here always get outputFormat 1, and the caller cannot choose another value.
     */
    public SegmentOptions(int version, boolean useGpu, int maxSize, Bundle bundle) {
        this.version = version;
        this.useGpu = useGpu;
        this.maxSize = maxSize;
        this.extras = bundle;
        this.outputFormat = 1;
    }

    /**
     * Reads ids 1 to 5 in the same order writeToParcel writes them. A field the reader does not
     * supply falls back to 0, false or null, so outputFormat may come back as 0 rather than 1.
     */
    public SegmentOptions(Parcel parcel) {
        ParcelReader parcelReader = new ParcelReader(parcel);
        this.version = parcelReader.readInt(1, 0);
        this.useGpu = parcelReader.readBoolean(2, false);
        this.maxSize = parcelReader.readInt(3, 0);
        this.extras = parcelReader.readBundle(4, null);
        this.outputFormat = parcelReader.readInt(5, 0);
        parcelReader.finish();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter parcelWriter = new ParcelWriter(parcel);
        // Every field write must sit between beginObjectHeader and finishObjectHeader with the
        // same returned position.
        int beginObjectHeader = parcelWriter.beginObjectHeader();
        parcelWriter.writeInt(1, this.version);
        parcelWriter.writeBoolean(2, this.useGpu);
        parcelWriter.writeInt(3, this.maxSize);
        parcelWriter.writeBundle(4, this.extras, true);
        parcelWriter.writeInt(5, this.outputFormat);
        parcelWriter.finishObjectHeader(beginObjectHeader);
    }
}
