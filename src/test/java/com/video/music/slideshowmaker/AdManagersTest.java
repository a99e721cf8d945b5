/*
 * Checks the interstitial and app open ad managers and the generated lifecycle adapter, using ad
 * subclasses that record or ignore show calls and CountingManager to count foreground calls. Tests
 * set manager fields directly (ad, last show time, load time, flags), call showAd, loadAd,
 * isAdAvailable or a callback, and step the shared main ShadowLooper one task at a time to watch
 * load failures and retries.
 */
package com.video.music.slideshowmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ads.control.AppOpenManager;
import com.ads.control.AppOpenManager_LifecycleAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Date;

import ads.BaseApplication;
import ads.FullScreenCallback;
import ads.InterstitialManager;

/** Rules of the interstitial and app open ad managers and the open-ad lifecycle adapter. */
@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {
    /**
     * The cast works only while the manifest names BaseApplication as the application class.
     */
    private final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());
    /**
     * Its getLifecycle returns null; it serves only as the registry's owner.
     */
    private final LifecycleOwner owner = () -> null;

    /** Counts foreground calls. */
    static class CountingManager extends AppOpenManager {
        /**
         * Counted before calling super, so the real foreground handling still runs.
         */
        int foregrounds;

        CountingManager(BaseApplication application) {
            super(application);
        }

        @Override
        public void onMoveToForeground() {
            foregrounds++;
            super.onMoveToForeground();
        }
    }

    /**
     * Drops the content callback, so no dismissal ever reaches the manager.
     */
    static class FakeInterstitial extends InterstitialAd {
        int shows;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        }

        @Override
        public void show(Activity activity) {
            shows++;
        }
    }

    /**
     * Both overrides do nothing, so only availability and loading are exercised with it.
     */
    static class FakeOpenAd extends AppOpenAd {
        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        }

        @Override
        public void show(Activity activity) {
        }
    }

    @Test
    public void lifecycleAdapterForwardsStartOncePerApproval() throws Exception {
        CountingManager manager = new CountingManager(app);
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(manager);
        MethodCallsLogger logger = new MethodCallsLogger();
        // The logger approves each method once: the first ON_START calls through, the repeat with
        // the same logger is skipped, the call flagged for any-event methods runs nothing, and
        // ON_STOP does not reach onMoveToForeground. A later ON_START with no logger calls through
        // again.
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(null, Lifecycle.Event.ON_START, true, null);
        adapter.callMethods(null, Lifecycle.Event.ON_STOP, false, null);
        assertEquals(1, manager.foregrounds);
        adapter.callMethods(null, Lifecycle.Event.ON_START, false, null);
        assertEquals(2, manager.foregrounds);

        // Lifecycle's own observer lookup finds the adapter for AppOpenManager.
        CountingManager observed = new CountingManager(app);
        LifecycleRegistry registry = new LifecycleRegistry(owner);
        registry.addObserver(observed);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // Through the registry the start reaches the manager once, and the stop adds nothing.
        assertEquals(1, observed.foregrounds);
        // Lifecycling.lifecycleEventObserver is private, so it is reached by reflection; a class
        // with one generated adapter is wrapped in SingleGeneratedAdapterObserver.
        Method lookup = Class.forName("androidx.lifecycle.Lifecycling")
                .getDeclaredMethod("lifecycleEventObserver", Object.class);
        lookup.setAccessible(true);
        assertEquals("SingleGeneratedAdapterObserver",
                lookup.invoke(null, new AppOpenManager(app)).getClass().getSimpleName());
    }

    @Test
    public void processProviderFromManifestBringsOpenAdOnForeground() {
        // Robolectric creates the manifest's provider on first use of its authority.
        app.getContentResolver().acquireContentProviderClient("com.video.slideshowmaker.lifecycle-process").close();
        // The application's own manager: no retry has happened before any activity runs.
        AppOpenManager manager = app.appOpenManager;
        assertFalse(manager.retryAttempted);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Starting any activity makes it the manager's current activity and moves the process
        // owner to RESUMED.
        assertSame(controller.get(), manager.currentActivity);
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        // onMoveToForeground asked for an open ad: the stand-in's no-fill and the one retry have run.
        assertTrue(manager.retryAttempted);
        assertFalse(manager.isLoading);
        assertFalse(manager.isShowingAd);
        assertNull(manager.appOpenAd);
        // Back to the background, so the shared process owner is stopped for the other tests.
        controller.pause().stop().destroy();
        // The process owner delays its move out of the resumed state, so a second of looper time
        // lets it reach CREATED.
        main.idleFor(Duration.ofSeconds(1));
        assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
    }

    @Test
    public void interstitialSpacedThirtySecondsAndRetriedOnce() {
        InterstitialManager manager = new InterstitialManager();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FakeInterstitial ad = new FakeInterstitial();
        manager.interstitialAd = ad;
        int[] closed = new int[1];
        manager.showAd(activity, () -> closed[0]++);
        // The first show goes through; the closed callback waits for a dismissal that this ad
        // never sends.
        assertEquals(1, ad.shows);
        assertEquals(0, closed[0]);
        manager.showAd(activity, () -> closed[0]++);
        assertEquals(1, ad.shows);
        // Within thirty seconds of the last show, showAd skips the ad and calls the closed
        // callback at once.
        assertEquals(1, closed[0]);
        // 30001 ms ago is just past the thirty-second gap, so the third call shows the ad again.
        manager.lastShownTime = System.currentTimeMillis() - 30001;
        manager.showAd(activity, () -> closed[0]++);
        assertEquals(2, ad.shows);

        // A failed load retries once, then stops.
        manager.interstitialAd = null;
        // Draining the queue first means the runOneTask calls below see only this load's tasks.
        main.idle();
        manager.loadAd(activity);
        main.runOneTask();
        assertTrue(manager.loadFailed);
        // The second task is the single retry; after it nothing is queued and no ad was loaded.
        main.runOneTask();
        assertTrue(main.isIdle());
        assertNull(manager.interstitialAd);

        // An ad that fails to show reports closed, is dropped, and a new one is requested.
        manager.interstitialAd = ad;
        // Clearing loadFailed lets its return to true show that a fresh load ran.
        manager.loadFailed = false;
        // Failing to show calls the closed callback from the last showAd and drops the ad, and the
        // queued task that follows is the new load.
        new FullScreenCallback(manager, activity).onAdFailedToShowFullScreenContent(new AdError("expired"));
        assertEquals(2, closed[0]);
        assertNull(manager.interstitialAd);
        main.runOneTask();
        assertTrue(manager.loadFailed);
    }

    @Test
    public void openAdExpiresAfterFourHoursAndRetriesOnce() {
        AppOpenManager manager = new AppOpenManager(app);
        manager.appOpenAd = new FakeOpenAd();
        // 14400000 ms is four hours: an ad loaded one minute inside that is available, one loaded
        // a millisecond past it is not.
        manager.loadTime = new Date().getTime() - 14400000L + 60000;
        assertTrue(manager.isAdAvailable());
        manager.loadTime = new Date().getTime() - 14400001L;
        assertFalse(manager.isAdAvailable());

        manager.appOpenAd = null;
        main.idle();
        manager.loadAd(app);
        // The first task leaves a retry in flight; the second ends it, and nothing more is queued.
        main.runOneTask();
        assertTrue(manager.retryAttempted);
        assertTrue(manager.isLoading);
        main.runOneTask();
        assertFalse(manager.isLoading);
        assertTrue(main.isIdle());
    }
}
