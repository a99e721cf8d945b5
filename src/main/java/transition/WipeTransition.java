package transition;

/**
 * Wipes to the next page; direction 0 or 1 picks the side it wipes from.
 */
public class WipeTransition extends Transition {
    public final int direction;

    public WipeTransition(int direction, int duration) {
        super(duration);
        this.direction = direction;
    }
}
