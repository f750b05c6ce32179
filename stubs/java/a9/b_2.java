// Stand-in for the event-upload SDK's HTTP backend (obfuscated name; the served one keeps these members private):
// its request encoder, read timeout, request and response.
package a9;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

public class b_2 {
    /** Writes a request body as JSON. */
    public interface Encoder {
        void a(Object request, Writer writer) throws IOException;
    }

    public Encoder a = (request, writer) -> writer.write(String.valueOf(request));
    public int g = 40000;

    /** One request: the URL, the body and the API key (or null). */
    public static final class a_2 {
        public final URL a;
        public final Object b;
        public final String c;

        public a_2(URL a, Object b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    /** One response: the status, the redirect URL (or null) and the wait before the next request. */
    public static final class b_3 {
        public final int a;
        public final URL b;
        public final long c;

        public b_3(int a, URL b, long c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }
}
