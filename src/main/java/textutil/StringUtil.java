/*
 * Turns a possibly null or empty string into a non-null String by copying it into a StringBuilder.
 */
package textutil;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class StringUtil {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        Pattern.compile("[0-9]*[a-z|A-Z]*[\u4e00-\u9fa5]*");
    }

    /**
     * Returns the input's text, or an empty string when str is null or empty, so the result is
     * never null.
     */
    public static String toSafeString(String str) {
        // 512 is only the starting capacity, and longer input simply grows the builder.
        StringBuilder sb = new StringBuilder(512);
        if (!TextUtils.isEmpty(str)) {
            sb.append(str);
        }
        return sb.toString();
    }
}
