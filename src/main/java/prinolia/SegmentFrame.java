/*
 * Immutable Parcelable carrying one frame for segmentation: raw mask bytes, image size, rotation,
 * format, color space, stride, an optional Bitmap and a status code. It is sent as the
 * segmentFrame argument of DecoderDelegate.segment. Serialization goes through ParcelWriter and
 * ParcelReader, which store each value under a numeric field id inside an object header, using ids
 * 2 to 10 here.
 */
package prinolia;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public final class SegmentFrame implements Parcelable {
    /**
     * The receiver rebuilds frames through this creator, which calls the Parcel constructor.
     */
    public static final Parcelable.Creator<SegmentFrame> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new SegmentFrame(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new SegmentFrame[size];
        }
    };
    public final int colorSpace;
    public final int format;
    public final int imageHeight;
    public final int imageWidth;
    public final Bitmap mask;
    public final byte[] rawMask;
    public final int rotation;
    public final int status;
    public final int stride;

    /**
     * Fields are read by the same ids that writeToParcel uses, with the given defaults (null or 0)
     * applying to any value the reader does not supply. Reading matches ids, so an id changed on
     * one side only breaks the round trip.
     */
    public SegmentFrame(Parcel parcel) {
        ParcelReader parcelReader = new ParcelReader(parcel);
        this.rawMask = parcelReader.createByteArray(2, null);
        this.imageWidth = parcelReader.readInt(3, 0);
        this.imageHeight = parcelReader.readInt(4, 0);
        this.rotation = parcelReader.readInt(5, 0);
        this.format = parcelReader.readInt(6, 0);
        this.colorSpace = parcelReader.readInt(7, 0);
        this.stride = parcelReader.readInt(8, 0);
        this.mask = parcelReader.readParcelable(9, Bitmap.CREATOR, null);
        this.status = parcelReader.readInt(10, 0);
        parcelReader.finish();
    }

    /**
     * The array and the Bitmap are stored by reference, so later changes to the caller's array
     * show through this frame.
     */
    public SegmentFrame(byte[] rawMask, int imageWidth, int imageHeight, int rotation, int format, int colorSpace, int stride, Bitmap mask, int status) {
        this.rawMask = rawMask;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.rotation = rotation;
        this.format = format;
        this.colorSpace = colorSpace;
        this.stride = stride;
        this.mask = mask;
        this.status = status;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter parcelWriter = new ParcelWriter(parcel);
        // The returned position must be passed to finishObjectHeader after the last field, which
        // ties every write in between to this one object.
        int beginObjectHeader = parcelWriter.beginObjectHeader();
        byte[] bytes = this.rawMask;
        parcelWriter.writeByteArray(2, bytes, false);
        parcelWriter.writeInt(3, this.imageWidth);
        parcelWriter.writeInt(4, this.imageHeight);
        parcelWriter.writeInt(5, this.rotation);
        parcelWriter.writeInt(6, this.format);
        parcelWriter.writeInt(7, this.colorSpace);
        parcelWriter.writeInt(8, this.stride);
        parcelWriter.writeParcelable(9, this.mask, flags, false);
        parcelWriter.writeInt(10, this.status);
        parcelWriter.finishObjectHeader(beginObjectHeader);
    }
}
