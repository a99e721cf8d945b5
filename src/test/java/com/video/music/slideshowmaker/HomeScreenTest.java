/*
 * Tests the home screen against a videos folder named after the app, under the public Movies
 * directory. The tests cover listing and opening saved videos, the empty view, the exit dialog
 * after a back press, the menu button that opens settings, and the native-ad shimmer placeholder.
 * Each test marks external storage as mounted and clears InterstitialManager.instance before
 * starting. tearDown resets the pro flag so one test's setting does not leak into the next.
 * start() builds MainActivity and then drains the main looper, so work posted during setup
 * finishes before any assertion.
 */
package com.video.music.slideshowmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.control.funtion.UtilsApp;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.video.music.slideshowmaker.screen.activities.FinalActivity;
import com.video.music.slideshowmaker.screen.activities.MainActivity;
import com.video.slideshowmaker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import ads.InterstitialManager;

/** Home screen: saved videos, empty view, exit dialog, menu button, native-ad placeholder. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File folder;

    @Before
    public void setUp() {
        InterstitialManager.instance = null;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Only a path is built here; each test that needs the folder creates it itself.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                app.getString(R.string.app_name));
    }

    @After
    public void tearDown() {
        // Pro mode is global state and one test turns it on, so it is switched off after every
        // test.
        UtilsApp.setPro(false);
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs everything queued on the main looper so the screen has settled before the test
        // reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsSavedVideosAndOpensTappedOne() throws Exception {
        // mkdirs returns false when the folder already exists, so this also asserts that the test
        // starts without it.
        assertTrue(folder.mkdirs());
        File video = new File(folder, "trip.mp4");
        assertTrue(video.createNewFile());
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recycle_gallery);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_empty).getVisibility());
        // Robolectric does not lay out views on its own. Measuring and laying out the list at 1000
        // by 1000 binds its first row, so a view holder exists at position 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FinalActivity.class.getName(), started.getComponent().getClassName());
        // The tapped video reaches the final screen as its file Uri under the "VIDEO" extra.
        assertEquals(Uri.fromFile(video), started.getParcelableExtra("VIDEO"));
    }

    @Test
    public void emptyFolderShowsEmptyView() {
        assertTrue(folder.mkdirs());
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycle_gallery).getVisibility());

        // Storage unmounted and no folder: the folder can't be listed, so the empty view shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // delete only succeeds on an empty directory, and the folder made above holds no files.
        assertTrue(folder.delete());
        MainActivity unmounted = start();
        assertEquals(View.VISIBLE, unmounted.findViewById(R.id.view_empty).getVisibility());
    }

    /**
     * Presses back, asserts that the latest dialog is showing, and returns that dialog so a test
     * can tap its buttons.
     */
    private Dialog pressBackForDialog(MainActivity activity) {
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backPressExitDialogButtons() {
        MainActivity activity = start();
        Dialog dialog = pressBackForDialog(activity);
        // The "no" button only closes the dialog and leaves the activity running.
        dialog.findViewById(R.id.btn_custom_dialog_rate_app_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog = pressBackForDialog(activity);
        dialog.findViewById(R.id.btn_custom_dialog_rate_app_rate).performClick();
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        // Rating stores isRated as true in the "VideoMake" preferences. That flag is what makes
        // the next back press finish at once, without a dialog.
        assertTrue(app.getSharedPreferences("VideoMake", 0).getBoolean("isRated", false));
        // Rated users leave at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        MainActivity second = start();
        // The flag is cleared on a new activity so its back press shows the dialog again. commit
        // writes synchronously before the press.
        app.getSharedPreferences("VideoMake", 0).edit().putBoolean("isRated", false).commit();
        dialog = pressBackForDialog(second);
        // The "yes" button closes the dialog and finishes the activity.
        dialog.findViewById(R.id.btn_custom_dialog_rate_app_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(second.isFinishing());
    }

    @Test
    public void menuOpensAppSettings() {
        MainActivity activity = start();
        activity.findViewById(R.id.btnMenu).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The data is "package:" plus this app's package name, which makes settings open this
        // app's own details page.
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
    }

    @Test
    public void placeholderHiddenAfterAdFailureAndForPro() {
        ShimmerFrameLayout shimmer = start().findViewById(R.id.shimmer_container);
        // No ad loads in the test, so once start has idled the placeholder is hidden and its
        // shimmer is stopped.
        assertEquals(View.GONE, shimmer.getVisibility());
        assertFalse(shimmer.isShimmerStarted());

        // With pro on, the placeholder must also end up hidden.
        UtilsApp.setPro(true);
        shimmer = start().findViewById(R.id.shimmer_container);
        assertEquals(View.GONE, shimmer.getVisibility());
    }
}
