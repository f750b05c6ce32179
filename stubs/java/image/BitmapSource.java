// Stand-in for the image segmentation SDK (Huawei ML Kit, not served): the picture handed to the analyzer.
package image;

import android.graphics.Bitmap;

public final class BitmapSource {
    public Bitmap bitmap;
    public final Dimensions dimensions = new Dimensions();

    public static final class Dimensions {
        public int width;
        public int height;
    }
}
