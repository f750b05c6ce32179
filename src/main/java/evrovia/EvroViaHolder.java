/*
 * Holds a single static volatile slot of its own type, visible across threads.
 */
package evrovia;

public final class EvroViaHolder {
    public static volatile EvroViaHolder evroViaApi;
}
