package transition;

/**
 * One step of a slideshow, lasting duration milliseconds; the subclasses say what it shows.
 */
public class Transition {
    public final int duration;

    public Transition(int duration) {
        this.duration = duration;
    }

    protected Transition() {
        this(0);
    }
}
