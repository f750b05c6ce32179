// Stand-in for the image segmentation SDK (Huawei ML Kit, not served): the SDK's application-wide instance.
package image;

public final class BitmapCache {
    private static final BitmapCache INSTANCE = new BitmapCache();

    private BitmapCache() {
    }

    public static BitmapCache get() { return INSTANCE; }
}
