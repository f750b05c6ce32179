package remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A service reached through a binder, in this process or another. */
public interface RemoteService extends IInterface {
    String DESCRIPTOR = "remote.RemoteService";

    abstract class Stub extends Binder implements RemoteService {
        /** The local object when the binder lives in this process, else a proxy; null for null. */
        public static RemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteService) {
                return (RemoteService) local;
            }
            return new Proxy(binder);
        }

        static final class Proxy implements RemoteService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
