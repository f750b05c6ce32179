/*
 * Holds one shared integer constant, DEFAULT_VALUE, set to 11.
 */
package evrovia;

public final class DefaultValues {
    public static final Integer DEFAULT_VALUE = 11;
}
