package app.colorpicker;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Colour wheel dialog: callers set the title, the wheel's renderer and density and the buttons
 * through dialogBuilder and pickerView, then create() the dialog.
 */
public class ColorDialogBuilder {

    public final AlertDialog.Builder dialogBuilder;
    public final ColorWheelView pickerView;

    public ColorDialogBuilder(Context context) {
        dialogBuilder = new AlertDialog.Builder(context);
        pickerView = new ColorWheelView(context);
    }

    public AlertDialog create() {
        dialogBuilder.setView(pickerView);
        return dialogBuilder.create();
    }
}
