// Stand-in for a remote-config SDK's activate step (obfuscated name): once both cache reads are done, it answers
// whether the fetched config was read.
package me;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class m_2 implements Continuation<List<Task<?>>, Task<Object>> {
    private final Task<?> fetched;

    public m_2(Object client, Task<?> fetched, Task<?> activated, int kind) {
        this.fetched = fetched;
    }

    @Override
    public Task<Object> then(Task<List<Task<?>>> all) {
        return Tasks.forResult(fetched.isSuccessful() && fetched.getResult() != null);
    }
}
