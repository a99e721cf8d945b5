package async;

/**
 * The result of an asynchronous call, built complete with its value.
 */
public final class PendingResult {
    private final Object result;

    PendingResult(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }
}
