// Stand-in for a crash-reporting SDK's native component (obfuscated name; that SDK's internals can't be had).
package jd;

public interface a_2 {
}
