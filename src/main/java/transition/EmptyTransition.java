package transition;

/**
 * Goes straight to the next page, taking no time.
 */
public class EmptyTransition extends Transition {
    public EmptyTransition() {
    }
}
