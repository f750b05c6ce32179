// Stand-in for a crash-reporting SDK's deferred proxy of its native component.
package jd;

import java.util.concurrent.atomic.AtomicReference;

public class b_2 {
    public final AtomicReference<a_2> b = new AtomicReference<>();
}
