package app.seekbar;

/**
 * Drag callbacks of IndicatorSeekBar: start, every progress change, stop.
 */
public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch();

    void onStopTrackingTouch();
}
