/*
 * Click handler that opens the system app-details settings screen for the hosting activity's own
 * package and expects a result back.
 */
package app.permission.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class OpenAppSettingsClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;

    public OpenAppSettingsClickListener(TedPermissionActivity activity) {
            this.activity = activity;
        }

    @Override
    public void onClick(DialogInterface dialog, int which) {
            // The URI reads "package:" followed by the package name; request code 2000 identifies
            // this return in onActivityResult.
            activity.startActivityForResult(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.parse(new StringBuilder("package:").append(activity.getPackageName()).toString())), 2000);
        }

}
