package app.seekbar;

/**
 * What IndicatorSeekBar reports while seeking: the progress rounded to a whole number.
 */
public class SeekParams {

    public final int progress;

    public SeekParams(int progress) {
        this.progress = progress;
    }
}
