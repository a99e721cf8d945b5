package settings;

/**
 * A source of one setting's current value.
 */
public interface ReleasableSource {
    Object get();
}
