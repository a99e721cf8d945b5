package com.video.music.slideshowmaker.textonphoto.utils.photoeditor;

import android.view.View;
import android.widget.FrameLayout;

import com.video.slideshowmaker.R;

import sticker.HideControlsRunnable;

/**
 * Touch callbacks of one placed item: a tap or touch-down shows its controls and border again and
 * restarts the delay after which hideRunnable hides them.
 */
public class ViewGestureListener implements PhotoEditorTouchListener.TouchCallback {
    public static final long HIDE_DELAY = 2500L;

    public final PhotoEditor photoEditor;
    public final View remove;
    public final View edit;
    public final View zoom;
    public final FrameLayout border;
    public final HideControlsRunnable hideRunnable;

    public ViewGestureListener(PhotoEditor photoEditor, View remove, View edit, View zoom, FrameLayout border,
                               HideControlsRunnable hideRunnable) {
        this.photoEditor = photoEditor;
        this.remove = remove;
        this.edit = edit;
        this.zoom = zoom;
        this.border = border;
        this.hideRunnable = hideRunnable;
    }

    public void showControls() {
        remove.setVisibility(View.VISIBLE);
        edit.setVisibility(View.VISIBLE);
        zoom.setVisibility(View.VISIBLE);
        border.setBackgroundResource(R.drawable.rounded_border_tv);
        photoEditor.mainHandler.removeCallbacks(hideRunnable);
        photoEditor.mainHandler.postDelayed(hideRunnable, HIDE_DELAY);
    }

    @Override
    public void onClick() {
        showControls();
    }

    @Override
    public void onDown() {
        showControls();
    }

    /**
     * Double taps and long presses do nothing more than the touch-down already did.
     */
    @Override
    public void onDoubleTap() {
    }

    @Override
    public void onLongPress() {
    }
}
