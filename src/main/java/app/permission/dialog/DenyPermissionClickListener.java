/*
 * Click handler for a permission dialog button: whichever button or dialog fires it, it calls
 * checkPermissions(false) on the TedPermissionActivity it was given at construction.
 */
package app.permission.dialog;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class DenyPermissionClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;

    public DenyPermissionClickListener(TedPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.checkPermissions(false);
    }
}
