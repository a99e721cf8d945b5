/*
 * Dialog click handler with an empty body, set as the color dialog's Cancel button.
 */
package editphoto;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
