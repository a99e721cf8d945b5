package app.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Paints the rounded highlight behind a view: set color and radius (px), then call refresh().
 */
public class BackgroundDelegate {

    public final View view;
    public final Context context;
    public int color;
    public int radius;

    public BackgroundDelegate(View view) {
        this.view = view;
        this.context = view.getContext();
    }

    /**
     * Replaces the view's background with a rectangle of the current colour and corner radius.
     */
    public void refresh() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(radius);
        view.setBackground(background);
    }
}
