// Stand-in for the image segmentation SDK (Huawei ML Kit, not served): the result, the picture's foreground.
package imageload;

import android.graphics.Bitmap;

public final class Result {
    public final Bitmap bitmap;
    public final int foregroundPixels;

    public Result(Bitmap bitmap, int foregroundPixels) {
        this.bitmap = bitmap;
        this.foregroundPixels = foregroundPixels;
    }
}
