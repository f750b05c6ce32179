/*
 * Mutable Parcelable holding what DecoderDelegate.segment returns: raw mask bytes and up to three
 * bitmaps for the mask, preview and overlay. Its fields are public and set directly, and they are
 * serialized as tagged fields with ids 2 to 5 through ParcelWriter and ParcelReader.
 */
package prinolia;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public final class SegmentResult implements Parcelable {
    public static final Parcelable.Creator<SegmentResult> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new SegmentResult(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new SegmentResult[size];
        }
    };
    public byte[] maskBytes;
    public Bitmap maskImage;
    public Bitmap overlayImage;
    public Bitmap previewImage;

    /**
     * Leaves all four fields null until the caller assigns them.
     */
    public SegmentResult() {
    }

    /**
     * Any id the reader does not supply keeps its default of null, so every field may be null
     * after decoding.
     */
    public SegmentResult(Parcel parcel) {
        ParcelReader parcelReader = new ParcelReader(parcel);
        this.maskBytes = parcelReader.createByteArray(2, null);
        this.maskImage = parcelReader.readParcelable(3, Bitmap.CREATOR, null);
        this.previewImage = parcelReader.readParcelable(4, Bitmap.CREATOR, null);
        this.overlayImage = parcelReader.readParcelable(5, Bitmap.CREATOR, null);
        parcelReader.finish();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter parcelWriter = new ParcelWriter(parcel);
        // The header position from beginObjectHeader must be handed to finishObjectHeader once all
        // four fields are written.
        int beginObjectHeader = parcelWriter.beginObjectHeader();
        byte[] bytes = this.maskBytes;
        parcelWriter.writeByteArray(2, bytes, false);
        parcelWriter.writeParcelable(3, this.maskImage, flags, false);
        parcelWriter.writeParcelable(4, this.previewImage, flags, false);
        parcelWriter.writeParcelable(5, this.overlayImage, flags, false);
        parcelWriter.finishObjectHeader(beginObjectHeader);
    }
}
