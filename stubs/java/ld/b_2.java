// Stand-in for a crash-reporting SDK's breadcrumb source (obfuscated name; that SDK's internals can't be had).
package ld;

public interface b_2 {
    void d(a_2 handler);
}
