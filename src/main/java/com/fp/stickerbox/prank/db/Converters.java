/*
 * Empty holder with only a no-argument constructor and no conversion methods.
 */
package com.fp.stickerbox.prank.db;

import androidx.annotation.Keep;

@Keep
public final class Converters {
    public Converters() {
    }
}
