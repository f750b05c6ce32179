// Stand-in for the image segmentation SDK (Huawei ML Kit, not served): separates the foreground from the background.
// The background colour is taken from the picture's border; each pixel that differs from it by more than a threshold
// (and is not transparent) is foreground. The result keeps the foreground pixels and makes the rest transparent.
package analysis;

import android.graphics.Bitmap;

import java.io.IOException;

import image.BitmapSource;
import imageload.Result;
import options.CropConfig;
import tasks.Task;

public final class CropProcessor {
    private static final int THRESHOLD = 60;
    private boolean stopped;

    public CropProcessor(CropConfig config) {
    }

    public Task process(BitmapSource source) {
        if (stopped) return Task.failed(new IllegalStateException("analyzer stopped"));
        if (source == null || source.bitmap == null || source.bitmap.isRecycled()) {
            return Task.failed(new IllegalArgumentException("no picture"));
        }
        Bitmap in = source.bitmap;
        int w = in.getWidth(), h = in.getHeight();
        int[] px = new int[w * h];
        in.getPixels(px, 0, w, 0, 0, w, h);
        long r = 0, g = 0, b = 0, n = 0;
        for (int x = 0; x < w; x++) {
            for (int y : new int[]{0, h - 1}) {
                int c = px[y * w + x];
                r += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255; n++;
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x : new int[]{0, w - 1}) {
                int c = px[y * w + x];
                r += (c >> 16) & 255; g += (c >> 8) & 255; b += c & 255; n++;
            }
        }
        int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);
        int count = 0;
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int d = Math.abs(((c >> 16) & 255) - br) + Math.abs(((c >> 8) & 255) - bg) + Math.abs((c & 255) - bb);
            if (((c >>> 24) & 255) > 0 && d > THRESHOLD) {
                count++;
            } else {
                px[i] = 0;
            }
        }
        if (count == 0) return Task.failed(new IllegalStateException("no foreground found"));
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return Task.of(new Result(out, count));
    }

    public void stop() throws IOException {
        stopped = true;
    }
}
