/*
 * Client-side Binder interface for a remote image-segmentation decoder with three calls:
 * initialize, segment and destroy. DecoderDelegateProxy turns each call into a synchronous
 * transaction on the remote binder, using code 1 for initialize, 2 for segment and 3 for destroy.
 * Each call writes the interface token and then the arguments, in a fixed order the receiving side
 * must read back the same way. It then rethrows any exception reported in the reply and decodes
 * the result.
 */
package prinolia;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

public interface DecoderDelegate extends IInterface {
    int destroy() throws RemoteException;

    int initialize(IObjectWrapper iObjectWrapper, SegmentOptions segmentOptions) throws RemoteException;

    SegmentResult segment(Bundle bundle, SegmentFrame segmentFrame, SegmentOptions segmentOptions) throws RemoteException;

    abstract class DecoderDelegateStub extends Binder implements DecoderDelegate {
        public static final int defaultTransactionCode;

        static {
            defaultTransactionCode = 0;
        }

        /**
         * Wraps a remote IBinder, and each method marshals its arguments into a Parcel for that
         * binder.
         */
        public static final class DecoderDelegateProxy implements DecoderDelegate {
            public final IBinder remote;

            public DecoderDelegateProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final int destroy() throws RemoteException {
                // Both parcels come from the Parcel pool and are recycled in the finally block,
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The same descriptor token opens every transaction in this proxy, so the
                    // receiver can reject a parcel meant for another interface.
                    data.writeInterfaceToken("com.huawei.hms.ml.common.imgseg.IRemoteImageSegmentationDecoderDelegate");
                    // Flags 0 make this a blocking two-way call, so reply is filled before
                    // transact returns.
                    this.remote.transact(3, data, reply, 0);
                    // A remote failure is rethrown here before the result int is read, so a failed
                    // call never returns a stale value.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final int initialize(IObjectWrapper iObjectWrapper, SegmentOptions segmentOptions) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.ml.common.imgseg.IRemoteImageSegmentationDecoderDelegate");
                    // A null wrapper goes out as a null strong binder, not as a missing field.
                    IBinder iBinder = null;
                    if (iObjectWrapper != null) {
                        iBinder = iObjectWrapper.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    // A presence int comes first, 1 followed by the payload or 0 alone for null,
                    // and the receiver reads the int to know which case applies.
                    if (segmentOptions != null) {
                        data.writeInt(1);
                        segmentOptions.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final SegmentResult segment(Bundle bundle, SegmentFrame segmentFrame, SegmentOptions segmentOptions) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.ml.common.imgseg.IRemoteImageSegmentationDecoderDelegate");
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The frame is always flagged present and written directly, so a null
                    // segmentFrame throws NullPointerException before any transaction.
                    data.writeInt(1);
                    segmentFrame.writeToParcel(data, 0);
                    if (segmentOptions != null) {
                        data.writeInt(1);
                        segmentOptions.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    // A nonzero presence int means a SegmentResult follows. For example, 1 decodes
                    // the result through its CREATOR, while 0 returns null.
                    return reply.readInt() != 0 ? SegmentResult.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
