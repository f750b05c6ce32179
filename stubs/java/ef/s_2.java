// Stand-in for a sessions SDK's event encoder (obfuscated name; that SDK is not served): writes an event as JSON.
package ef;

import java.io.IOException;
import java.io.Writer;

public final class s_2 {
    public interface Encoder {
        void a(r_2 event, Writer writer) throws IOException;
    }

    public static final Encoder a = (event, writer) -> writer.write("{}");
}
