package app.screens;

import android.media.MediaPlayer;

import com.video.music.slideshowmaker.screen.activities.PlayVideoActivity;

/**
 * Starts playback in the player screen's video view once the video is ready.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayVideoActivity activity;

    public VideoPreparedListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.videoView.start();
    }
}
