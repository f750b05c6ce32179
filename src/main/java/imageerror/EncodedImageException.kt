/*
 * Unchecked exception that keeps the related EncodedImage available to whoever catches it.
 */
package imageerror

import com.facebook.imagepipeline.image.EncodedImage

class EncodedImageException(
    message: String?,
    val encodedImage: EncodedImage
) : RuntimeException(message)
