// Stand-in for the image segmentation SDK (Huawei ML Kit, not served): analyzer settings (type 0 = body/foreground).
package options;

public final class CropConfig {
    public final int analyzerType;
    public final boolean exact;

    public CropConfig(int analyzerType, boolean exact) {
        this.analyzerType = analyzerType;
        this.exact = exact;
    }
}
