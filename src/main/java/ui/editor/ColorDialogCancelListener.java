/*
 * Dialog button listener whose click does nothing; it serves as the colour dialog's Cancel action.
 */
package ui.editor;

import android.content.DialogInterface;

public final class ColorDialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
