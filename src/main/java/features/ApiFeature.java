package features;

import com.google.android.gms.common.Feature;

/** A named, versioned feature of a Play services API (play-services-basement's Feature). */
public class ApiFeature extends Feature {
    public ApiFeature(String name, long version) {
        super(name, version);
    }
}
