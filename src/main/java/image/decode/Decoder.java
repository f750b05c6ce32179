/*
 * Decodes an encoded image into a bitmap reference, either whole or limited to a byte length.
 */
package image.decode;

import android.graphics.Bitmap;

import encoded.EncodedImage;

import references.CloseableReference;

public interface Decoder 
{
    CloseableReference decodeFromEncoded(EncodedImage encodedImage, Bitmap.Config c);
    CloseableReference decodeSampled(EncodedImage encodedImage, Bitmap.Config c, int i);
}
