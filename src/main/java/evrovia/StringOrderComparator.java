/*
 * Orders strings by their characters from index 4 onward and then by length, so the first four
 * characters never affect the result.
 */
package evrovia;

import java.util.Comparator;

public final class StringOrderComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        int min = Math.min(str.length(), str2.length());
        int i = 4;
        // For example, abcdX and zzzzA first differ at index 4 and return 1; two strings of length
        // 4 or less compare equal only when their lengths match, otherwise the shorter sorts
        // first.
        while (i < min) {
            char charAt = str.charAt(i);
            char charAt2 = str2.charAt(i);
            if (charAt == charAt2) {
                i++;
            } else {
                return charAt < charAt2 ? -1 : 1;
            }
        }
        int length = str.length();
        int length2 = str2.length();
        if (length == length2) {
            return 0;
        }
        return length < length2 ? -1 : 1;
    }
}
