package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.video.music.slideshowmaker.libs.matisse.ui.MatisseActivity;
import com.video.music.slideshowmaker.screen.activities.MainActivity;
import com.video.music.slideshowmaker.screen.activities.SelectedPhotoActivity;
import com.video.slideshowmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewProjectFlowTest {

    private static final String READ = Manifest.permission.READ_MEDIA_IMAGES;

    private MainActivity home;

    /** Home screen's new-project click; returns the permission screen it opens. */
    private TedPermissionActivity clickNewProject() {
        new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_MOVIES), RuntimeEnvironment.getApplication().getString(com.wang.avi.R.string.app_name)).mkdirs(); // TEMP
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drops whatever the home screen started on its own
        }
        home.findViewById(R.id.bt_new_project).performClick();
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), ask.getComponent().getClassName());
        return Robolectric.buildActivity(TedPermissionActivity.class, ask).setup().get();
    }

    private static ShadowActivity.PermissionsRequest lastRequest(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(10, request.requestCode);
        assertEquals(READ, request.requestedPermissions[0]);
        return request;
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedPermissionReachesSelectedPhotosAndPicker() {
        TedPermissionActivity ask = clickNewProject();
        lastRequest(ask);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        ask.onRequestPermissionsResult(10, new String[]{READ}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(ask.isFinishing());

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectedPhotoActivity.class.getName(), next.getComponent().getClassName());
        SelectedPhotoActivity selected = Robolectric.buildActivity(SelectedPhotoActivity.class, next).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(selected).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(100, picker.requestCode);
    }

    /** Denied, retried and denied again, then back from the app settings still denied: stays home. */
    @Test
    public void deniedPermissionStaysHome() {
        TedPermissionActivity ask = clickNewProject();
        int[] denied = {PackageManager.PERMISSION_DENIED};
        ask.onRequestPermissionsResult(10, lastRequest(ask).requestedPermissions, denied);
        click(AlertDialog.BUTTON_NEUTRAL);
        ask.onRequestPermissionsResult(10, lastRequest(ask).requestedPermissions, denied);
        click(AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(ask).getNextStartedActivityForResult();
        assertEquals(2000, settings.requestCode);
        assertEquals("package:" + ask.getPackageName(), settings.intent.getDataString());
        assertFalse(ask.isFinishing());

        shadowOf(ask).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(ask.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.picker_permission_denied), ShadowToast.getTextOfLatestToast());
    }
}
