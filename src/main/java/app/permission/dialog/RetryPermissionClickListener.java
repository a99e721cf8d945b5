/*
 * Click handler that passes a stored permission list back to the activity's own requestPermissions
 * method.
 */
package app.permission.dialog;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayList;
import java.util.List;

public final class RetryPermissionClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;
    public final List permissions;

    public RetryPermissionClickListener(TedPermissionActivity activity, ArrayList permissions) {
            this.activity = activity;
            // Keeps the caller's list itself, not a copy, so any later changes to that list are
            // what a click sends.
            this.permissions = permissions;
        }

    @Override
    public void onClick(DialogInterface dialog, int which) {
            activity.requestPermissions(permissions);
        }
}
