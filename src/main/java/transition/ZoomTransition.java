package transition;

/**
 * Zooms the picture from one scale to another over the duration.
 */
public class ZoomTransition extends Transition {
    public final float fromScale;
    public final float toScale;

    public ZoomTransition(int duration, float fromScale, float toScale) {
        super(duration);
        this.fromScale = fromScale;
        this.toScale = toScale;
    }
}
