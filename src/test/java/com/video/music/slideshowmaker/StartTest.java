/*
 * Follows the app's start from the launcher intent. Robolectric first creates the App application
 * with Prefs set up. Then SplashActivity runs until its timer opens MainActivity. The main looper
 * is advanced in two steps of virtual time: nothing is started by 2000 ms, and the home screen has
 * been started by 3500 ms. No open ad is loaded along the way.
 */
package com.video.music.slideshowmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.video.music.slideshowmaker.screen.activities.MainActivity;
import com.video.music.slideshowmaker.screen.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

import ads.App;
import ads.BaseApplication;
import prefs.Prefs;

/** The start: launcher intent, Application, splash, no open ad, home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsSplashAndTimerBringsHome() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Robolectric creates the manifest's application class before the test, and the cast needs
        // that class to be App.
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(Prefs.preferences);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        System.out.println("screen reached: " + splash.get().getLocalClassName());
        // idleFor runs only the tasks due within that window on Robolectric's clock, and at 2000
        // ms the splash has not moved on yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(app).getNextStartedActivity());
        // Another 1500 ms brings the total to 3500 ms, which is past the point where the splash
        // starts the home screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        // The stand-in never fills: no open ad was loaded or shown.
        assertNull(BaseApplication.instance.appOpenManager.appOpenAd);
        // The splash's single start must be MainActivity, and the null check below shows nothing
        // else was started.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The home screen is built from the very intent the splash sent.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("screen reached: " + home.getLocalClassName());
        assertNotNull(home.findViewById(com.video.slideshowmaker.R.id.recycle_gallery));
    }
}
