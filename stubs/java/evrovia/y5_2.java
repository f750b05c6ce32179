// Stand-in for a network SDK's per-request component and its factory (obfuscated names; that SDK can't be had).
package evrovia;

public class y5_2 {
    public interface b_2 {
        y5_2 b(ec_2 context);
    }
}
