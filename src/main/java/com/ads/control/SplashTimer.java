package com.ads.control;

import android.content.Intent;
import android.os.CountDownTimer;

import com.video.music.slideshowmaker.screen.activities.MainActivity;
import com.video.music.slideshowmaker.screen.activities.SplashActivity;

/**
 * The splash timer. When it runs out with no open ad showing, it takes the splash on to
 * MainActivity and finishes it. Clearing the splash callback makes that happen once, whether the
 * timer or a dismissed open ad gets there first.
 */
public class SplashTimer extends CountDownTimer {
    /** How long the splash waits for an open ad. */
    public static final long SPLASH_MILLIS = 3000;

    public final AppOpenManager appOpenManager;

    public SplashTimer(AppOpenManager appOpenManager) {
        super(SPLASH_MILLIS, 1000);
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // A showing ad leads the splash on itself when it is dismissed.
        if (appOpenManager.isShowingAd || appOpenManager.splashCallback == null) {
            return;
        }
        SplashActivity activity = ((SplashActivity.OpenAdCallback) appOpenManager.splashCallback).activity;
        appOpenManager.splashCallback = null;
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
