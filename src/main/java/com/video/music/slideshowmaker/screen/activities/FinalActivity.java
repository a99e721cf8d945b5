/*
 * Final screen after a slideshow video is made: it shows a thumbnail of the video and offers to
 * play it, share it or leave. The video Uri arrives in the launching intent under "VIDEO" and is
 * kept in a field that every click path reads. Tapping the thumbnail first shows an interstitial
 * ad and opens the player only once that ad is closed. Every share button first has the media
 * scanner index the file and leaves the share itself to the scan callback, either with a target
 * app's package name or without one for the general share.
 */
package com.video.music.slideshowmaker.screen.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.video.slideshowmaker.R;

import ads.AdClosedListener;
import ads.InterstitialManager;

import app.screens.PermissionActivity;
import screens.ShareScanListener;
import screens.ShareToAppListener;

public class FinalActivity extends PermissionActivity implements View.OnClickListener {
    public Uri videoUri = null;

    public ImageView thumbnailView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_final);
        thumbnailView = findViewById(R.id.videoView_thumbnail);
        thumbnailView.setOnClickListener(this);
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnHome).setOnClickListener(this);
        findViewById(R.id.btnShareMore).setOnClickListener(this);
        findViewById(R.id.btnInstagram).setOnClickListener(this);
        findViewById(R.id.btnFacebook).setOnClickListener(this);
        findViewById(R.id.btnMessenger).setOnClickListener(this);
        findViewById(R.id.btnYoutube).setOnClickListener(this);
        findViewById(R.id.btnGmail).setOnClickListener(this);
        findViewById(R.id.btnWhatsApp).setOnClickListener(this);
        findViewById(R.id.btnTwitter).setOnClickListener(this);
        // The launching intent must carry the video Uri under "VIDEO". onCreate and all the share
        // and play actions call getPath on it, so it has to point to a local file path.
        videoUri = getIntent().getParcelableExtra("VIDEO");
        // MINI_KIND asks the platform for a small frame taken from the video file at that path.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoUri.getPath(),
                MediaStore.Video.Thumbnails.MINI_KIND);
        thumbnailView.setImageBitmap(bitmap);
    }
    /**
     * Scanning the path first puts the file in the media store. The share step runs in
     * ShareToAppListener, which MediaScannerConnection calls after the scan ends, and packageName
     * chooses the target app.
     */
    public final void shareToApp(final String path, String packageName) {
        MediaScannerConnection.scanFile(this, new String[]{
                path}, null, new ShareToAppListener(this,packageName));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.videoView_thumbnail:
                // The player opens only from the ad-closed callback, so the ad comes before
                // playback and the same "VIDEO" extra is passed on.
                InterstitialManager.getInstance().showAd(this, new AdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(FinalActivity.this,PlayVideoActivity.class);
                        intent.putExtra("VIDEO", videoUri);
                        startActivity(intent);
                    }
                });
                break;
            case R.id.btnFacebook:
                getString(R.string.app_name);
                // Each named share button differs only in the package name passed to shareToApp.
                shareToApp(videoUri.getPath(), "com.facebook.katana");
                break;
            case R.id.btnInstagram:
                getString(R.string.app_name);
                shareToApp(videoUri.getPath(), "com.instagram.android");
                break;
            case R.id.btnShareMore:
                getString(R.string.app_name);
                // Here the scan callback is ShareScanListener, which gets no package name, so no
                // particular target app is set.
                MediaScannerConnection.scanFile(this, new String[]{videoUri.getPath()}, null, new ShareScanListener(this));
                break;
            case R.id.btnTwitter:
                getString(R.string.app_name);
                shareToApp(videoUri.getPath(), "com.twitter.android");
                break;
            case R.id.btnYoutube:
                getString(R.string.app_name);
                shareToApp(videoUri.getPath(), "com.google.android.youtube");
                break;
            case R.id.btnGmail:
                getString(R.string.app_name);
                shareToApp(videoUri.getPath(), "com.google.android.gm");
                break;
            case R.id.btnWhatsApp:
                getString(R.string.app_name);
                shareToApp(videoUri.getPath(), "com.whatsapp");
                break;
            case R.id.btnMessenger:
                getString(R.string.app_name);
                shareToApp(videoUri.getPath(), "com.facebook.orca");
                break;
            case R.id.btnHome:
                Intent intent = new Intent(this, MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it,
                // this one included, are finished and it is brought to the front.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.btnBack:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

}
