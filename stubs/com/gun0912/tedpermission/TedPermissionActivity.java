// Stand-in for the TedPermission library (com.gun0912.tedpermission, not served): a screen that asks
// for the permissions it is given, explains and retries through the project's app.permission.dialog
// listeners, and reports granted or denied to the caller's PermissionListener.
package com.gun0912.tedpermission;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.permission.dialog.DenyPermissionClickListener;
import app.permission.dialog.OpenAppSettingsClickListener;
import app.permission.dialog.OverlayPermissionClickListener;
import app.permission.dialog.RequestPermissionsClickListener;
import app.permission.dialog.RetryPermissionClickListener;
import app.permission.dialog.StartActivityClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Request codes: 10 the runtime request, 31 the overlay screen, 30 the overlay screen opened again
 * from the denied dialog, 2000 the app's settings screen.
 */
public class TedPermissionActivity extends AppCompatActivity {

    static final String EXTRA_PERMISSIONS = "permissions";
    /** Set by TedPermission.Builder.check(); told the outcome once, then cleared. */
    static PermissionListener listener;

    /** This app's package name, for the overlay permission screen. */
    public String packageName;
    private ArrayList<String> permissions;
    /** 0: overlay not asked yet, 1: asked once, 2: denied dialog shown, what it is now counts. */
    private int overlayStep;
    private boolean rationaleShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageName = getPackageName();
        permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        if (permissions == null) {
            permissions = new ArrayList<>();
        }
        if (savedInstanceState == null) {
            checkPermissions(false);
        }
    }

    /**
     * Checks the permissions and asks for the missing ones; fromSettings: the user is back from the
     * app's settings screen, so whatever is still missing counts as denied.
     */
    public void checkPermissions(boolean fromSettings) {
        ArrayList<String> needed = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    needed.add(permission);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                if (overlayStep < 2 && !fromSettings) {
                    showOverlayDialog();
                    return;
                }
                denied.add(permission);
            }
        }
        if (needed.isEmpty() || fromSettings) {
            needed.addAll(denied);
            report(needed);
        } else if (!rationaleShown && needsRationale(needed)) {
            rationaleShown = true;
            new AlertDialog.Builder(this)
                    .setMessage("This app needs these permissions to show your photos.")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new RequestPermissionsClickListener(this, needed))
                    .show();
        } else {
            requestPermissions(needed);
        }
    }

    /** Asks the system for the given permissions (request code 10). */
    public void requestPermissions(List permissions) {
        ActivityCompat.requestPermissions(this,
                (String[]) permissions.toArray(new String[permissions.size()]), 10);
    }

    private boolean needsRationale(List<String> needed) {
        for (String permission : needed) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                return true;
            }
        }
        return false;
    }

    /** First the overlay request, then, if still refused, the denied dialog that reopens it. */
    private void showOverlayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(false)
                .setNegativeButton("Deny", new DenyPermissionClickListener(this));
        if (overlayStep++ == 0) {
            builder.setMessage("Allow this app to draw over other apps.")
                    .setPositiveButton("Settings", new OverlayPermissionClickListener(this));
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.fromParts("package", packageName, null));
            builder.setMessage("Drawing over other apps was denied. You can allow it in Settings.")
                    .setPositiveButton("Settings", new StartActivityClickListener(this, intent));
        }
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] requested, @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, requested, results);
        if (requestCode != 10) {
            return;
        }
        // What the system holds now decides, so a cancelled request (empty arrays) counts as denied.
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)
                    && ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            checkPermissions(false);
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("Permission denied. You can allow it in Settings.")
                .setCancelable(false)
                .setPositiveButton("Settings", new OpenAppSettingsClickListener(this))
                .setNeutralButton("Retry", new RetryPermissionClickListener(this, denied))
                .setNegativeButton("Close", (dialog, which) -> report(denied))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000) {
            checkPermissions(true);
        } else if (requestCode == 30 || requestCode == 31) {
            checkPermissions(false);
        }
    }

    /** Closes this screen and tells the caller; an empty list means every permission was granted. */
    private void report(List<String> denied) {
        PermissionListener target = listener;
        listener = null;
        finish();
        if (target == null) {
            return;
        }
        if (denied.isEmpty()) {
            target.onPermissionGranted();
        } else {
            target.onPermissionDenied(denied);
        }
    }
}
