package app.editor.fragment;

import android.content.DialogInterface;

/**
 * Stateless, so one instance can serve any number of dialogs.
 */
public final class NoOpCancelListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog closes without further action
    }

}
