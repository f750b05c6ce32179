// Stand-in for a crash-reporting SDK's breadcrumb handler (obfuscated name; that SDK's internals can't be had).
package ld;

public interface a_2 {
    void a(String breadcrumb);
}
