package async;

/**
 * Turns a source object into a pending result.
 */
public interface ResultMapper {
    PendingResult map(Object source);
}
