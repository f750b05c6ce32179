package image.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import bitmaps.BitmapPool;

import pools.Pool;

import java.nio.ByteBuffer;

/* Decoder that sizes pooled bitmaps as width * height * bytes per pixel,
 * using 8 bytes per pixel for wide-gamut color spaces unless the
 * preferred config is already RGBA_F16.
 */

public final class BitmapSizeDecoder extends DecoderBase
{
    public BitmapSizeDecoder(BitmapPool p, Pool<ByteBuffer> b) 
    {
        super(p, b);
    }

    @Override
    public final int getBitmapSize(int w, int h, BitmapFactory.Options o) 
    {
        boolean isWideGamut;
        ColorSpace colorSpace = o.outColorSpace;
        
        // Example: 100 x 50 in a wide-gamut space with ARGB_8888 preferred needs 100 * 50 * 8 =
        // 40000 bytes.
        if (colorSpace != null && colorSpace.isWideGamut() && o.inPreferredConfig != Bitmap.Config.RGBA_F16) 
        {
            isWideGamut = true;
        }
        else
        {
            isWideGamut = false;
        }

        if (isWideGamut) 
        {
            return w * h * 8;
        }
        else
        {
            Bitmap.Config c = o.inPreferredConfig;
            // A null preferred config is sized as ARGB_8888.
            if (c == null) c = Bitmap.Config.ARGB_8888;
            
            return w * h * com.facebook.imageutils.a_2.c(c);
        }
    }
}
