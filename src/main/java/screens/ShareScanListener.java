package screens;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.video.music.slideshowmaker.screen.activities.FinalActivity;

import java.io.File;

/**
 * When the scan of the video ends, offers it to any app through the system chooser.
 */
public final class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final FinalActivity activity;

    public ShareScanListener(FinalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        final Intent intent = videoIntent(path, uri);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(Intent.createChooser(intent, null));
            }
        });
    }

    /** An ACTION_SEND intent for the scanned video (its file's Uri when the scan gave none). */
    public static Intent videoIntent(String path, Uri uri) {
        return new Intent(Intent.ACTION_SEND).setType("video/*")
                .putExtra(Intent.EXTRA_STREAM, uri != null ? uri : Uri.fromFile(new File(path)))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
