// Stand-in for a crash-reporting SDK's disabled breadcrumb source: it drops every handler.
package ld;

public class c_2 implements b_2 {
    @Override
    public void d(a_2 handler) {
    }
}
