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
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri != null ? uri : Uri.fromFile(new File(path)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.runOnUiThread(() -> activity.startActivity(Intent.createChooser(intent, null)));
    }
}
