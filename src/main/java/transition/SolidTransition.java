package transition;

/**
 * Fills the frame with one ARGB colour (transparent until set) over the duration.
 */
public class SolidTransition extends Transition {
    public int color;

    public SolidTransition(int duration) {
        super(duration);
    }
}
