package config;

/**
 * The app's remote configuration: one numeric value, 0 until set.
 */
public final class RemoteConfig {
    public static final RemoteConfig instance = new RemoteConfig();

    private volatile Value current = new Value(0L);

    /** The value in force now. */
    public Value current() {
        return current;
    }

    /** Replaces the value in force. */
    public void set(long value) {
        current = new Value(value);
    }

    /** One fetched config value. */
    public static final class Value {
        private final long value;

        Value(long value) {
            this.value = value;
        }

        public long value() {
            return value;
        }
    }
}
