// Stand-in for a crash-reporting SDK's analytics event receiver (obfuscated name; that SDK's internals can't be had).
package kd;

import android.os.Bundle;

public interface a_2 {
    void d(Bundle event);
}
