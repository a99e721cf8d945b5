/*
 * Walks the new-project path from the home screen through the permission screen and checks where
 * it ends after a grant and after repeated denials. clickNewProject starts the home screen, clicks
 * the button and builds the permission screen from the intent it started; answer replies to that
 * screen's pending system request, and click presses a dialog button. Each step reads the next
 * started intent from the shadow activity queues, so the order of calls matters.
 */
package app.screens;

import static org.junit.Assert.assertArrayEquals;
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
import android.os.Environment;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewProjectFlowTest {

    private static final String READ = Manifest.permission.READ_MEDIA_IMAGES;
    /**
     * The platform's permission request carries the asked names under NAMES, and its reply carries
     * the results under RESULTS; the test reads the first and writes both.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    private MainActivity home;

    /** Home screen's new-project click; returns the permission screen it opens. */
    private TedPermissionActivity clickNewProject() {
        // A device with its shared storage mounted, as the home screen expects.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Emptying the queue makes the next read the intent started by the new-project click.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drops whatever the home screen started on its own
        }
        home.findViewById(R.id.bt_new_project).performClick();
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(TedPermissionActivity.class.getName(), ask.getComponent().getClassName());
        return Robolectric.buildActivity(TedPermissionActivity.class, ask).setup().get();
    }

    /** Answers the system permission request the screen made, as the system's dialog would. */
    private static void answer(TedPermissionActivity ask, int result) {
        ShadowActivity.IntentForResult request = shadowOf(ask).getNextStartedActivityForResult();
        // Request code 10 and the single READ_MEDIA_IMAGES name are what the permission screen
        // must ask for.
        assertEquals(10, request.requestCode);
        String[] names = request.intent.getStringArrayExtra(NAMES);
        assertArrayEquals(new String[]{READ}, names);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting in the shadow application too keeps later permission checks in line with
            // the reply; a denial leaves it ungranted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        }
        shadowOf(ask).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(NAMES, names).putExtra(RESULTS, new int[]{result}));
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling runs whatever the button posted before the next step inspects dialogs or intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedPermissionReachesSelectedPhotosAndPicker() {
        TedPermissionActivity ask = clickNewProject();
        answer(ask, PackageManager.PERMISSION_GRANTED);
        // On a grant the permission screen finishes, and the home screen goes on to start the
        // selected-photos screen.
        assertTrue(ask.isFinishing());

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectedPhotoActivity.class.getName(), next.getComponent().getClassName());
        SelectedPhotoActivity selected = Robolectric.buildActivity(SelectedPhotoActivity.class, next).setup().get();
        ShadowActivity.IntentForResult picker = shadowOf(selected).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The selected-photos screen opens the picker at once, for result code 100.
        assertEquals(100, picker.requestCode);
    }

    /** Denied, retried and denied again, then back from the app settings still denied: stays home. */
    @Test
    public void deniedPermissionStaysHome() {
        TedPermissionActivity ask = clickNewProject();
        answer(ask, PackageManager.PERMISSION_DENIED);
        // The first denial shows a dialog whose neutral button asks again, so answer finds a
        // second request waiting.
        click(AlertDialog.BUTTON_NEUTRAL);
        answer(ask, PackageManager.PERMISSION_DENIED);
        // After the second denial the positive button opens this app's settings page for result,
        // with request code 2000.
        click(AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(ask).getNextStartedActivityForResult();
        assertEquals(2000, settings.requestCode);
        assertEquals("package:" + ask.getPackageName(), settings.intent.getDataString());
        // The permission screen stays open while settings is showing.
        assertFalse(ask.isFinishing());
        shadowOf(ask).clearNextStartedActivities();

        // Returning cancelled, with the permission still ungranted, finishes the permission
        // screen; the home screen starts nothing, and a toast shows the denied message.
        shadowOf(ask).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(ask.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(home.getString(R.string.picker_permission_denied), ShadowToast.getTextOfLatestToast());
    }
}
