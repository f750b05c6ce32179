/*
 * Static lookup from keys 1 to 7 to a color: gray for 1, red for 2, yellow for 3 and 4, and green
 * for 5 through 7.
 */
package app.color;

import android.graphics.Color;
import android.util.SparseIntArray;

public final class ColorMap {
    public static final SparseIntArray LEVEL_COLORS = new SparseIntArray(7);

    static {
        LEVEL_COLORS.append(1, Color.GRAY);
        LEVEL_COLORS.append(2, Color.RED);
        LEVEL_COLORS.append(3, Color.YELLOW);
        LEVEL_COLORS.append(4, Color.YELLOW);
        LEVEL_COLORS.append(5, Color.GREEN);
        LEVEL_COLORS.append(6, Color.GREEN);
        LEVEL_COLORS.append(7, Color.GREEN);
    }
}
