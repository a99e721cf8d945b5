package app.colorpicker;

import android.content.DialogInterface;

/**
 * The wheel dialog's OK button: hands the colour last touched on the wheel to the listener.
 */
public class PositiveButtonListener implements DialogInterface.OnClickListener {

    private final ColorDialogBuilder builder;
    private final ColorPickedListener listener;

    public PositiveButtonListener(ColorDialogBuilder builder, ColorPickedListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onColorPicked(builder.pickerView.getSelectedColor());
    }
}
