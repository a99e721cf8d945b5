package app.colorpicker;

/**
 * Receives the colour chosen in the wheel dialog.
 */
public interface ColorPickedListener {
    void onColorPicked(int color);
}
