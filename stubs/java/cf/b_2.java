// Stand-in for a remote-config SDK's config cache (obfuscated name; its internals can't be reached in the served one).
package cf;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class b_2 {
    private Object config;

    public Task<Object> b() {
        return Tasks.forResult(config);
    }
}
