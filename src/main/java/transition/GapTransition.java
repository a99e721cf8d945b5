package transition;

/**
 * A pause between two pages.
 */
public class GapTransition extends Transition {
    public GapTransition(int duration) {
        super(duration);
    }
}
