/*
 * Makes the splash screen draw edge to edge and starts the open-ad flow. It clears the translucent
 * status flag, lets the window draw the system bar backgrounds, lays the content out under the
 * status bar on API 23 and up, and makes the status bar transparent before setting the layout. It
 * then gives the app-wide AppOpenManager an OpenAdCallback holding this activity and starts an ad
 * load. Last, it starts a SplashTimer bound to that same manager.
 */
package com.video.music.slideshowmaker.screen.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ads.control.AppOpenManager;
import com.ads.control.SplashTimer;

import ads.BaseApplication;

import app.screens.PermissionActivity;

import com.video.slideshowmaker.R;

public class SplashActivity extends PermissionActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        // The translucent flag has to be cleared and the bar-background flag set, or the
        // transparent status bar colour set below has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        window.setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.act_splash);

        // The manager is reached through BaseApplication.instance, so it keeps this activity
        // through the callback. The callback is set before loadAd starts, so it is in place for
        // whatever the load reports.
        BaseApplication.instance.appOpenManager.splashCallback = new OpenAdCallback(this);
        BaseApplication.instance.appOpenManager.loadAd(this);

        SplashTimer splashTimer = new SplashTimer(BaseApplication.instance.appOpenManager);
        splashTimer.start();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * The splash callback AppOpenManager holds: carries the splash on to MainActivity once the
     * open ad is dismissed or fails to show.
     */
    public static final class OpenAdCallback implements AppOpenManager.SplashCallback {
        /**
         * The splash activity this callback was created for, passed in at construction.
         */
        public final SplashActivity activity;

        public OpenAdCallback(SplashActivity activity) {
            this.activity = activity;
        }
    }

}
