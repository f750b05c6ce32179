// Stand-in for a crash-reporting SDK's deferred analytics proxy: the current breadcrumb source and the handlers kept
// while that source is the disabled one.
package id;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** Where analytics events are passed on. */
    public volatile kd.a_2 a = event -> { };
    public volatile ld.b_2 b = new ld.c_2();
    public final List<ld.a_2> c = new ArrayList<>();
}
