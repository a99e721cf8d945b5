package common;

/**
 * Shared default values.
 */
public final class Defaults {
    /** The default mode: 0, plain. */
    public static final int MODE = 0;

    private Defaults() {
    }
}
