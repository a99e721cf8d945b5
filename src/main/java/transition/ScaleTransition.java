package transition;

/**
 * Scales the picture from one size to another over the duration.
 */
public class ScaleTransition extends Transition {
    public final float fromScale;
    public final float toScale;

    public ScaleTransition(int duration, float fromScale, float toScale) {
        super(duration);
        this.fromScale = fromScale;
        this.toScale = toScale;
    }
}
