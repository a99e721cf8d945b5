package transition;

/**
 * Shows nothing, taking no time.
 */
public class BlankTransition extends Transition {
    public BlankTransition() {
    }
}
