/*
 * On each click, the permission name is chosen from the running API level and handed to
 * TedPermission. Its check() reports the outcome through the listener: granted starts the photo
 * picker screen, denied shows a short toast.
 */
package app.screens;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.video.music.slideshowmaker.screen.activities.SelectedPhotoActivity;
import com.video.slideshowmaker.R;

import java.util.List;

/**
 * Click on the home screen's "new project" button: asks for the photo-read permission
 * (READ_MEDIA_IMAGES from API 33, READ_EXTERNAL_STORAGE below) and, once granted, opens
 * SelectedPhotoActivity; denied, the user stays on the home screen.
 */
public class PermissionClickListener implements View.OnClickListener {

    /**
     * The screen that hosts the button; it serves as the context for the request, the new screen
     * and the toast.
     */
    private final Activity activity;

    public PermissionClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // From Android 13 (API 33), images are read under READ_MEDIA_IMAGES, and
        // READ_EXTERNAL_STORAGE no longer covers them. E.g. API 34 asks for READ_MEDIA_IMAGES, and
        // API 32 asks for READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        TedPermission.with(activity)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // The home screen is not finished, so back returns to it.
                        activity.startActivity(new Intent(activity, SelectedPhotoActivity.class));
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        Toast.makeText(activity, R.string.picker_permission_denied, Toast.LENGTH_SHORT).show();
                    }
                })
                .setPermissions(permission)
                .check();
    }
}
