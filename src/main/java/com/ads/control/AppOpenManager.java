/*
 * Loads and shows an AdMob app-open ad each time the whole process returns to the foreground. The
 * constructor registers the instance for two kinds of events: per-activity callbacks, which keep
 * currentActivity pointing at the last started activity, and process lifecycle events, whose
 * ON_START runs showAdIfAvailable. showAdIfAvailable either shows a fresh cached ad or starts
 * loadAd. loadAd stores the ad and its load time, retries once on failure, and shows the ad at
 * once while a splash callback is set. When a shown ad closes or fails to show, the ad is dropped,
 * a waiting splash screen moves on to MainActivity, and the next ad is preloaded.
 */
package com.ads.control;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.video.music.slideshowmaker.screen.activities.MainActivity;
import com.video.music.slideshowmaker.screen.activities.SplashActivity;
import com.video.slideshowmaker.R;

import ads.BaseApplication;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Cached ad; null until a load succeeds, and null again after it is dismissed or fails to
     * show.
     */
    public AppOpenAd appOpenAd = null;
    public SplashCallback splashCallback;
    /**
     * True from the start of a load until either load callback runs; while true, further loads are
     * refused.
     */
    public boolean isLoading = false;
    /**
     * Set just before show() and cleared by both the dismissal and show-failure callbacks; while
     * true, new shows are refused and onActivityStarted stops updating currentActivity.
     */
    public boolean isShowingAd = false;

    /**
     * Allows one automatic reload after a failure: the first failure sets it and retries, a second
     * failure stops there, and only a successful load clears it again.
     */
    public boolean retryAttempted = false;

    public final BaseApplication application;
    public Activity currentActivity;

    /**
     * Milliseconds since the Unix epoch at which the cached ad loaded, compared against the age
     * limit in isAdAvailable.
     */
    public long loadTime = 0;

    public AppOpenManager(BaseApplication application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        showAdIfAvailable();
    }

    public final boolean isAdAvailable() {
        // a loaded ad is used for at most four hours
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    public final void loadAd(Context context) {
        // A stale ad, older than the limit, does not count as available, so it does not block a
        // new load and gets replaced.
        if (isLoading || isAdAvailable()) {
            return;
        }
        isLoading = true;
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(context, application.getString(R.string.admob_open_app), request, 1,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoading = false;
                        retryAttempted = false;
                        loadTime = (new Date()).getTime();
                        Log.d("AppOpenAdManager", "onAdLoaded.");
                        // While splashCallback is set, the ad is shown as soon as it arrives,
                        // through the manager held by the application singleton.
                        if (splashCallback != null) BaseApplication.instance.appOpenManager.showAdIfAvailable();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isLoading = false;
                        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                        if (!retryAttempted) {
                            retryAttempted = true;
                            if (context != null) {
                                loadAd(context);
                            }
                        }
                    }
                });
    }

    public final void showAdIfAvailable() {
        // Before any activity has started there is nothing to show the ad over, so the call
        // returns without loading either.
        if (currentActivity == null) return;
        if (isShowingAd) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
            return;
        }
        if (!isAdAvailable()) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // Starts a load instead; loadAd itself ignores the call while another load is running.
            loadAd(currentActivity);
            return;
        }

        Log.d("AppOpenAdManager", "Will show ad.");
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                isShowingAd = false;
                Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");

                if (splashCallback != null) {
                    // splashCallback must be a SplashActivity.OpenAdCallback here, otherwise this
                    // cast throws ClassCastException.
                    SplashActivity activity = ((SplashActivity.OpenAdCallback) splashCallback).activity;
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                    // Clearing it makes later dismissals skip this navigation and stops onAdLoaded
                    // from showing ads immediately.
                    splashCallback = null;
                }
                // Preloads the next ad so a later foreground start can show it.
                loadAd(currentActivity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                appOpenAd = null;
                isShowingAd = false;
                Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                if (splashCallback != null) {
                    SplashActivity activity = ((SplashActivity.OpenAdCallback) splashCallback).activity;
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                    splashCallback = null;
                }
                loadAd(currentActivity);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
            }
        });
        // Set before show() so that a second foreground event during display is refused and
        // activities started meanwhile are not recorded as currentActivity.
        isShowingAd = true;
        appOpenAd.show(currentActivity);
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        if (!isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
    }

    /**
     * Marker type with no methods; the code here only tests it for null and casts it to
     * SplashActivity.OpenAdCallback to reach its activity.
     */
    public interface SplashCallback {
    }

}
