package transition;

/**
 * Flips to the next page; axis (0, 1 or 2) picks how it turns.
 */
public class FlipTransition extends Transition {
    public final int axis;

    public FlipTransition(int duration, int axis) {
        super(duration);
        this.axis = axis;
    }
}
