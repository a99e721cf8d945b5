package async;

/**
 * The result of an asynchronous call: complete once it holds its value.
 */
public final class PendingResult {
    private final boolean complete;
    private final Object result;

    PendingResult(boolean complete, Object result) {
        this.complete = complete;
        this.result = result;
    }

    public boolean isComplete() {
        return complete;
    }

    /** The value; asking before the result is complete throws IllegalStateException. */
    public Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Result is not yet complete");
        }
        return result;
    }
}
