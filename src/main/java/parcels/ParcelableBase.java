package parcels;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Base of the safe parcels written with ParcelWriter. */
public abstract class ParcelableBase extends AbstractSafeParcelable {
}
