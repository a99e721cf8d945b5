package sticker;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Posted after a placed item was touched: hides the item's three controls and clears its border.
 */
public class HideControlsRunnable implements Runnable {
    public final View remove;
    public final View edit;
    public final View zoom;
    public final FrameLayout border;

    public HideControlsRunnable(View remove, View edit, View zoom, FrameLayout border) {
        this.remove = remove;
        this.edit = edit;
        this.zoom = zoom;
        this.border = border;
    }

    @Override
    public void run() {
        remove.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);
        zoom.setVisibility(View.GONE);
        border.setBackground(null);
    }
}
