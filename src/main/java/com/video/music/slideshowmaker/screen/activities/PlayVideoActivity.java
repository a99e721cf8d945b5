/*
 * Plays the video whose Uri arrives in the "VIDEO" intent extra inside a VideoView with standard
 * playback controls, and leaves the screen when the back button view is tapped. onCreate sets up
 * the layout, controller, Uri and a prepared listener built with this activity, and onClick
 * handles only that back button.
 */
package com.video.music.slideshowmaker.screen.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.video.slideshowmaker.R;

import app.screens.PermissionActivity;
import app.screens.VideoPreparedListener;

public class PlayVideoActivity extends PermissionActivity implements View.OnClickListener {
    public Uri videoUri = null;
    public VideoView videoView;
    public MediaController mediaController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_play_video);
        videoView = findViewById(R.id.videoView);
        findViewById(R.id.btnBackFinal).setOnClickListener(this);
        videoUri = getIntent().getParcelableExtra("VIDEO");
        // The controller field starts as null on each new instance, so one controller is created,
        // anchored to the video view and attached before the Uri is set.
        if (mediaController == null) {
            mediaController = new MediaController(this);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
        }
        videoView.setVideoURI(videoUri);
        videoView.requestFocus();
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBackFinal) {
            // Calling the superclass back handling gives the same exit as the system back key.
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
