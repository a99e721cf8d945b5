package app.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Exit dialog's "rate" button: opens the app's store page (the web page when no store app handles
 * it), records the rating so back press no longer asks, and closes the dialog.
 */
public final class RateClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;

    public RateClickListener(Dialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        activity.getSharedPreferences("VideoMake", Context.MODE_PRIVATE).edit().putBoolean("isRated", true).apply();
        dialog.dismiss();
    }
}
