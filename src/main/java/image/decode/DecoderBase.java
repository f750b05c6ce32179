/*
 * Decodes encoded images into bitmaps held by closeable references. Both entry points read the
 * bounds through createDecodeOptions, then pass a stream and those options to decodeStream, which
 * borrows a bitmap from bitmapPool and a scratch buffer from byteBufferPool. decodeSampled also
 * limits the stream to a byte length and marks truncated JPEG data. Subclasses choose only the
 * size of the pool request.
 */
package image.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import bitmaps.BitmapPool;

import common.PooledByteBuffer;
import common.Pools;
import common.Pools.PoolParams;

import com.facebook.imagepipeline.platform.PreverificationHelper;

import drawable.DrawableUtils;

import encoded.EncodedImage;

import formats.ImageFormats;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

import pools.Pool;

import references.CloseableImage;
import references.CloseableReference;

import streams.LimitedInputStream;
import streams.ReaderStream;

public abstract class DecoderBase implements Decoder 
{
  public final PreverificationHelper preverificationHelper;
  public final Pool<ByteBuffer> byteBufferPool;
  public final BitmapPool bitmapPool;
  
  /**
   * Appended after truncated JPEG data in decodeSampled, which also compares the buffer's last two
   * bytes against it.
   */
  public static final byte[] jpegEoiMarker = new byte[]{-1, -39};
  
  public DecoderBase(BitmapPool b, Pool<ByteBuffer> p) 
  {
    preverificationHelper = new PreverificationHelper();
    bitmapPool = b;
    byteBufferPool = p;
  }

  /**
   * A bounds-only pass fills outWidth and outHeight; -1 in either means the bounds could not be
   * read, and IllegalArgumentException is thrown instead of returning options.
   */
  public static BitmapFactory.Options createDecodeOptions(EncodedImage encodedImage, Bitmap.Config bitmapConfig) 
  {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inSampleSize = encodedImage.sampleSize;
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeStream(encodedImage.getInputStream(), null, options);
    if (options.outWidth != -1 && options.outHeight != -1) 
    {
        options.inJustDecodeBounds = false;
        options.inDither = true;
        options.inPreferredConfig = bitmapConfig;
        options.inMutable = true;
        return options;
    }
    throw new IllegalArgumentException();
  }

  @Override
  public final CloseableReference decodeSampled(EncodedImage encodedImage, Bitmap.Config bitmapConfig, int length) 
  {
    boolean isJpegComplete;

    com.facebook.imageformat.b_2 format = encodedImage.imageFormat;
    
    // Only JPEG data held in a pooled buffer is checked: for length 1000, bytes 998 and 999 must
    // match the marker. All other images count as complete.
    if ((format == ImageFormats.JPEG || format == ImageFormats.JPEG_VARIANT) && encodedImage.streamSupplier == null) 
    {
        CloseableReference<PooledByteBuffer> byteBufferRef = encodedImage.pooledByteBufferRef;

        // Throws NullPointerException if the reference is null.
        byteBufferRef.getClass();
        PooledByteBuffer pooledByteBuffer = byteBufferRef.get();
        
        isJpegComplete = pooledByteBuffer.byteAt(length - 2) == -1 && pooledByteBuffer.byteAt(length - 1) == -39;
    } 
    else 
    {
        isJpegComplete = true;
    }
    
    BitmapFactory.Options options = createDecodeOptions(encodedImage, bitmapConfig);
    
    InputStream inputStream = encodedImage.getInputStream();
    Objects.requireNonNull(inputStream);
    
    // For size 5000 and length 1000, only the first 1000 bytes are read.
    if (encodedImage.getSize() > length) 
    {
        inputStream = new LimitedInputStream(inputStream, length);
    }
    
    if (!isJpegComplete) 
    {
        inputStream = new ReaderStream(inputStream, jpegEoiMarker);
    }

    try
    {
        // Any RuntimeException retries once with ARGB_8888; the retry's own options use that
        // config, so its retryOnOOM is false and the recursion stops there.
        boolean retryOnOOM = options.inPreferredConfig != Bitmap.Config.ARGB_8888;

        try 
        {
            return decodeStream(inputStream, options);
            
        } 
        catch (RuntimeException runtimeException) 
        {
            if (retryOnOOM) 
            {
                return decodeSampled(encodedImage, Bitmap.Config.ARGB_8888, length);
            }
            else throw runtimeException;
        }
    }
    finally
    {
        try 
        {
            // Closes the outer stream with its wrappers even after a retry; close failures are
            // only printed.
            inputStream.close();
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }
    }
  }
  
  @Override
  public final CloseableReference decodeFromEncoded(EncodedImage encodedImage, Bitmap.Config bitmapConfig) 
  {
        BitmapFactory.Options options = createDecodeOptions(encodedImage, bitmapConfig);
        boolean retryOnOOM = options.inPreferredConfig != Bitmap.Config.ARGB_8888;
        
      try {
          InputStream inputStream = encodedImage.getInputStream();
          Objects.requireNonNull(inputStream);
          return decodeStream(inputStream, options);
            
      } 
      catch (RuntimeException runtimeException) 
      {
          if (retryOnOOM) 
          {
              return decodeFromEncoded(encodedImage, Bitmap.Config.ARGB_8888);
          } 
          else 
          {
              throw runtimeException;
          }
      }
  }
  
  public final CloseableImage decodeStream(InputStream inputStream, BitmapFactory.Options options) 
  {
    int outWidth = options.outWidth;
    int outHeight = options.outHeight;
    
    Bitmap bitmap = null;
    
    Bitmap decodeBitmap;
    
    // On the hardware path the options become immutable and inBitmap stays null; otherwise
    // getBitmapSize sizes the pool request, for example 100 by 50 at 4 bytes per pixel gives
    // 20000.
    boolean canDecodeHardwareBitmap = preverificationHelper != null 
                && preverificationHelper.shouldUseHardwareBitmapConfig(options.inPreferredConfig);

    if (canDecodeHardwareBitmap) 
    {
        options.inMutable = false;
    } 
    else 
    {
        bitmap = (Bitmap) bitmapPool.get(getBitmapSize(outWidth, outHeight, options));
        if (bitmap == null) {
            throw new NullPointerException("BitmapPool.get returned null");
        }
    }
    
    options.inBitmap = bitmap;
    options.inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);
    
    // Falls back to a new 16384-byte buffer when the pool has none; either buffer is released to
    // the pool in finally.
    ByteBuffer byteBuffer = byteBufferPool.acquire();
    if (byteBuffer == null) {
        PoolParams poolParams = Pools.PARAMS;
        byteBuffer = ByteBuffer.allocate(16384);
    }

    try {
      options.inTempStorage = byteBuffer.array();
      decodeBitmap = BitmapFactory.decodeStream(inputStream, null, options);
      
    } 
    catch (IllegalArgumentException illegalArgumentException) 
    {
      // Returns the pooled bitmap, then resets the stream and decodes it without options; that
      // result doesn't come from the pool, so it gets the drawable releaser.
      if (bitmap != null) 
      {
        bitmapPool.release(bitmap);
      }
      try {
        inputStream.reset();
        decodeBitmap = BitmapFactory.decodeStream(inputStream);
        // A null result, like a failed reset, rethrows the original exception.
        if (decodeBitmap == null) 
        {
          throw illegalArgumentException;
        } 
        else 
        {
          return CloseableReference.of(decodeBitmap, DrawableUtils.getBitmapReleaser());
        }
      } catch (IOException iOException) 
      {
        throw illegalArgumentException;
      }
    } 
    catch (RuntimeException runtimeException) 
    {
      if (bitmap != null) 
      {
        bitmapPool.release(bitmap);
      }
      throw runtimeException;
    } 
    finally 
    {
      byteBufferPool.release(byteBuffer);
    }

    // A decode that ignored the pooled bitmap fails after both bitmaps are disposed. Otherwise
    // closing the reference hands the bitmap to bitmapPool, including on the hardware path, where
    // bitmap is null.
    if (bitmap != null && bitmap != decodeBitmap) 
    {
      bitmapPool.release(bitmap);
      decodeBitmap.recycle();
      throw new IllegalStateException();
    } 
    else 
    {
      return CloseableReference.of(decodeBitmap, bitmapPool);
    }
  }

  /**
   * Bytes to request from bitmapPool for a decode of this size.
   */
  public abstract int getBitmapSize(int width, int height, BitmapFactory.Options options);
}
