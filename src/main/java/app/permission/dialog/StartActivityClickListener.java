/*
 * Click handler that launches an Intent fixed at construction from the stored activity and expects
 * a result.
 */
package app.permission.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class StartActivityClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;
    public final Intent intent;

    public StartActivityClickListener(TedPermissionActivity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

    @Override
    public void onClick(DialogInterface dialog, int which) {
            // Request code 30 tags the result that this launch returns to onActivityResult.
            activity.startActivityForResult(intent, 30);
        }
}
