package editor;

import android.content.Context;
import android.view.View;

/**
 * Layer over the photo for brush mode; the editor only ever turns the mode off.
 */
public class BrushDrawingView extends View {
    public boolean brushDrawingMode;

    public BrushDrawingView(Context context) {
        super(context);
    }

    /**
     * On shows the layer; off leaves it as it is.
     */
    public void setBrushDrawingMode(boolean brushDrawingMode) {
        this.brushDrawingMode = brushDrawingMode;
        if (brushDrawingMode) {
            setVisibility(VISIBLE);
        }
    }
}
