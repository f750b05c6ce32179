// Stand-in for the image segmentation SDK (Huawei ML Kit, not served): makes the analyzer.
package crop;

import analysis.CropProcessor;
import image.BitmapCache;
import options.CropConfig;

public final class CropBuilder {
    public CropBuilder(BitmapCache app) {
    }

    public CropProcessor build(CropConfig config) {
        return new CropProcessor(config);
    }
}
