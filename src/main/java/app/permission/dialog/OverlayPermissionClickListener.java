/*
 * Click handler that opens the system screen for managing the draw-over-other-apps permission for
 * the activity's package, then waits for a result.
 */
package app.permission.dialog;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class OverlayPermissionClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;

    public OverlayPermissionClickListener(TedPermissionActivity activity) {
            this.activity = activity;
        }

    /**
     * TargetApi only quiets lint about the API 23 settings action; it adds no runtime version
     * check.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onClick(DialogInterface dialog, int which) {
            // Builds a package-scheme URI whose scheme-specific part is activity.packageName.
            Uri uri = Uri.fromParts("package", activity.packageName, null);
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
            // Request code 31 marks this result in onActivityResult.
            activity.startActivityForResult(intent, 31);
        }
}
