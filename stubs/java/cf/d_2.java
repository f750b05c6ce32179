// Stand-in for a remote-config SDK's client (obfuscated name): its executor and its fetched and activated caches.
package cf;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class d_2 {
    public final Executor c = Executors.newSingleThreadExecutor();
    public final b_2 d = new b_2();
    public final b_2 e = new b_2();
}
