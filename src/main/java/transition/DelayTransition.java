package transition;

/**
 * Holds the current picture still.
 */
public class DelayTransition extends Transition {
    public DelayTransition(int duration) {
        super(duration);
    }
}
