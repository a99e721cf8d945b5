package motion;

/**
 * One animation frame: the animated value at that frame.
 */
public final class UpdateEvent {
    public final int value;

    public UpdateEvent(int value) {
        this.value = value;
    }
}
