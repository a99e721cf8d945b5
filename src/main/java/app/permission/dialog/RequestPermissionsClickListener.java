/*
 * Click handler that asks the system for a fixed list of runtime permissions on behalf of a
 * TedPermissionActivity, whichever dialog button fires it.
 */
package app.permission.dialog;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayList;
import java.util.List;

public final class RequestPermissionsClickListener
            implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;
    /**
     * Permission names, sent in list order.
     */
    public final List<String> permissions;

    public RequestPermissionsClickListener(TedPermissionActivity activity, ArrayList<String> permissions) {
            this.activity = activity;
            this.permissions = permissions;
        }

    @Override
    public void onClick(DialogInterface dialog, int which) {
            // The list becomes an exactly sized array in the same order, and request code 10 tags
            // the answer in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity,
                    permissions.toArray(new String[permissions.size()]), 10);
        }
}
