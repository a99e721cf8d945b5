package async;

/**
 * Builds pending results.
 */
public final class MultiTouchHandler {
    private MultiTouchHandler() {
    }

    /** A result that is already complete and holds value (null allowed). */
    public static PendingResult resultOf(Object value) {
        return new PendingResult(value);
    }
}
