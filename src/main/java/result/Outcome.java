package result;

/**
 * The outcome of a call: its value, or a Failure holding the exception it ended with.
 */
public final class Outcome {
    private Outcome() {
    }

    /** A call that ended with an exception. */
    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
