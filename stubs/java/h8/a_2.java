// Stand-in for a colour picker's listener holder (obfuscated name; that library is not served).
package h8;

public final class a_2 {
    /** Told the colour picked. */
    public interface a_3 {
        void b(int color);
    }
}
