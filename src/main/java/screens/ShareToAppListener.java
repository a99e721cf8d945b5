package screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

import com.video.music.slideshowmaker.screen.activities.FinalActivity;
import com.video.slideshowmaker.R;

/**
 * When the scan of the video ends, sends it to one app. An app that is not installed is reported
 * to the user.
 */
public final class ShareToAppListener implements MediaScannerConnection.OnScanCompletedListener {
    public final FinalActivity activity;
    public final String packageName;

    public ShareToAppListener(FinalActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        final Intent intent = ShareScanListener.videoIntent(path, uri).setPackage(packageName);
        // The scan callback runs off the main thread: start the activity (or say why not) there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, activity.getString(R.string.share_app_missing), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
