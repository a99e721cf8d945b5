/*
 * Drives the final screen through Robolectric. Each test starts it with the file Uri of an empty
 * video created under the app's files directory. The tests check the share buttons, the path from
 * the thumbnail to the player, and the home and back buttons. Sharing takes two steps: a click
 * makes the screen ask MediaScannerConnection to scan the video path, and the CapturingScanner
 * shadow records that request. The test then completes the scan itself with a content Uri, so the
 * share intent can be read from the application's started activities. Each test clears
 * InterstitialManager.instance before starting.
 */
package com.video.music.slideshowmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.VideoView;

import com.video.music.slideshowmaker.screen.activities.FinalActivity;
import com.video.music.slideshowmaker.screen.activities.MainActivity;
import com.video.music.slideshowmaker.screen.activities.PlayVideoActivity;
import com.video.slideshowmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

import ads.InterstitialManager;

/** Final screen and player, from a saved video's file Uri. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FinalScreenTest.CapturingScanner.class)
public class FinalScreenTest {
    /**
     * The content Uri handed back as the scan result. Share intents must carry this Uri in
     * EXTRA_STREAM, not the video's file Uri.
     */
    private static final Uri SCANNED = Uri.parse("content://media/external/video/media/7");
    private final Application app = RuntimeEnvironment.getApplication();
    private Uri video;

    /** Keeps the last scan request so the test can answer it as the media scanner would. */
    @Implements(MediaScannerConnection.class)
    public static class CapturingScanner {
        /**
         * Static because the shadowed method is static and the test reads these fields from
         * outside. They hold only the latest request, so each share must be answered before the
         * next click.
         */
        static String path;
        static MediaScannerConnection.OnScanCompletedListener listener;

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            // Only the first path is kept, which fits the single video the screen scans.
            path = paths[0];
            listener = callback;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Cleared so no interstitial manager set by an earlier test carries into this one.
        InterstitialManager.instance = null;
        File file = new File(app.getFilesDir(), "show.mp4");
        // The file stays empty, since only its path and Uri are used. The boolean result is
        // ignored, so an existing file is also fine.
        file.createNewFile();
        video = Uri.fromFile(file);
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and click handlers
     * exist before any click.
     */
    private FinalActivity start() {
        return Robolectric.buildActivity(FinalActivity.class,
                new Intent(app, FinalActivity.class).putExtra("VIDEO", video)).setup().get();
    }

    /**
     * Clicks the button and checks that the scan was asked for the video's own path. It then
     * answers the scan with SCANNED and returns the next started activity, or null if nothing was
     * started.
     */
    private Intent shareThrough(FinalActivity activity, int button) {
        activity.findViewById(button).performClick();
        assertEquals(video.getPath(), CapturingScanner.path);
        // The share intent only shows up after this callback, so skipping it would leave nothing
        // started.
        CapturingScanner.listener.onScanCompleted(CapturingScanner.path, SCANNED);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void shareButtonsSendAfterScan() {
        FinalActivity activity = start();
        int[] buttons = {R.id.btnInstagram, R.id.btnFacebook, R.id.btnMessenger, R.id.btnYoutube,
                R.id.btnGmail, R.id.btnWhatsApp, R.id.btnTwitter};
        // Each entry is the package that the button at the same index in buttons must target, so
        // the two arrays must stay in the same order.
        String[] packages = {"com.instagram.android", "com.facebook.katana", "com.facebook.orca",
                "com.google.android.youtube", "com.google.android.gm", "com.whatsapp", "com.twitter.android"};
        for (int i = 0; i < buttons.length; i++) {
            Intent sent = shareThrough(activity, buttons[i]);
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("video/*", sent.getType());
            assertEquals(packages[i], sent.getPackage());
            assertEquals(SCANNED, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // The share-more button wraps a plain send intent in a chooser, and that inner intent has
        // no target package.
        Intent chooser = shareThrough(activity, R.id.btnShareMore);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, inner.getAction());
        assertNull(inner.getPackage());

        // A missing app is reported, not a crash.
        shadowOf(app).checkActivities(true);
        assertNull(shareThrough(activity, R.id.btnWhatsApp));
        assertEquals(app.getString(R.string.share_app_missing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thumbnailOpensPlayerThatStartsWhenPrepared() {
        start().findViewById(R.id.videoView_thumbnail).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video, play.getParcelableExtra("VIDEO"));

        PlayVideoActivity player = Robolectric.buildActivity(PlayVideoActivity.class, play).setup().get();
        VideoView view = player.findViewById(R.id.videoView);
        ShadowVideoView shadow = shadowOf(view);
        assertEquals(video.toString(), shadow.getVideoURIString());
        // Robolectric never prepares the video itself. Calling the captured prepared listener by
        // hand is what leads the player to call start.
        shadow.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        player.findViewById(R.id.btnBackFinal).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void homeClearsToMainAndBackCloses() {
        FinalActivity activity = start();
        activity.findViewById(R.id.btnHome).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The CLEAR_TOP bit must be set in the flags so that returning home removes the screens
        // stacked above MainActivity.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
