package ratio;

import android.util.AttributeSet;
import android.view.View;

/**
 * Ratio settings and the last measure specs of a ratio-sized view. mode 0 picks the fixed side
 * from the layout params, 2 is width-driven, 3 height-driven; square wins over aspectRatio, which
 * wins over the ratioWidth/ratioHeight pair.
 */
public final class RatioState {
    public final View view;
    public boolean square;
    public float aspectRatio;
    public int widthSpec;
    public int heightSpec;
    public int mode;
    public float ratioWidth;
    public float ratioHeight;

    /**
     * Starts with no rule set, so measure specs pass through unchanged. The project declares no
     * ratio attributes, so attrs is not read.
     */
    public RatioState(View view, AttributeSet attrs) {
        this.view = view;
    }
}
