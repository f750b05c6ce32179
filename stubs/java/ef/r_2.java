// Stand-in for a sessions SDK's session event (obfuscated name; that SDK is not served).
package ef;

public class r_2 {
}
