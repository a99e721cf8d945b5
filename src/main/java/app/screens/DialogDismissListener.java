package app.screens;

import android.app.Dialog;
import android.view.View;

/**
 * Exit dialog's "no": closes the dialog and stays.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
