/*
 * Client-side Binder interface for a factory that creates decoder delegates. CreatorProxy sends
 * transaction 1 with only the interface token, then turns the binder it gets back into a
 * DecoderDelegate.
 */
package prinolia;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PrinoLiaCreator extends IInterface {
    DecoderDelegate createDelegate() throws RemoteException;

    abstract class CreatorStub extends Binder implements PrinoLiaCreator {
        public static final int defaultTransactionCode;

        static {
            defaultTransactionCode = 0;
        }

        public static final class CreatorProxy implements PrinoLiaCreator {
            public final IBinder remote;

            public CreatorProxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final DecoderDelegate createDelegate() throws RemoteException {
                DecoderDelegate decoderDelegate = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.hms.ml.common.imgseg.IRemoteImageSegmentationCreator");
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    // A null binder in the reply leaves decoderDelegate null, so callers must
                    // handle a null return.
                    IBinder binder = reply.readStrongBinder();
                    if (binder != null) {
                        // If the binder lives in this process and carries the delegate descriptor,
                        // queryLocalInterface returns the implementing object, which is used
                        // directly. Otherwise the binder is wrapped in a DecoderDelegateProxy so
                        // that calls go through transactions.
                        IInterface localInterface = binder.queryLocalInterface("com.huawei.hms.ml.common.imgseg.IRemoteImageSegmentationDecoderDelegate");
                        decoderDelegate = (localInterface == null || !(localInterface instanceof DecoderDelegate)) ? new DecoderDelegate.DecoderDelegateStub.DecoderDelegateProxy(binder) : (DecoderDelegate) localInterface;
                    }
                    return decoderDelegate;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
