package transition;

/**
 * Slides the picture along a path: the values in the order given (in frame widths/heights) and an
 * offset; the five-value form starts one frame off (offset 1).
 */
public class SlideTransition extends Transition {
    public final float[] path;
    public float offset;

    public SlideTransition(float a, float b, float c, float d, float e, float offset) {
        this.path = new float[]{a, b, c, d, e};
        this.offset = offset;
    }

    public SlideTransition(float a, float b, float c, float d, float e) {
        this(a, b, c, d, e, 1.0f);
    }
}
