package app.screens;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import ads.AdClosedListener;
import ads.InterstitialManager;

/**
 * Exit dialog's "yes": closes the dialog and finishes the screen once the interstitial closes or
 * is not shown.
 */
public final class AdDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;

    public AdDialogClickListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        InterstitialManager.getInstance().showAd(activity, new AdClosedListener() {
            @Override
            public void onAdClosed() {
                activity.finish();
            }
        });
    }
}
