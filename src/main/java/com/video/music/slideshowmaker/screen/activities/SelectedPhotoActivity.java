/*
 * Acts only as a launcher for the image picker: it writes the picker's settings into the shared
 * MediaFilter default instance, opens MatisseActivity for a result, and finishes itself right
 * away. The settings sit in shared state, so they must be written before the picker is started.
 * Nothing in this activity reads the picker's result.
 */
package com.video.music.slideshowmaker.screen.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import util.ImageEngine;

import com.video.music.slideshowmaker.libs.matisse.ui.MatisseActivity;
import com.video.slideshowmaker.R;

import app.mime.MimeType;

import app.media.filter.MediaFilter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.Objects;

/**
 * Launch image selector view
* */

public final class SelectedPhotoActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("appdebug", "SelectedPhotoActivity");
        getIntent().getBooleanExtra("EDIT_IMAGE", false);
        Reference<Activity> activityRef = new WeakReference<>(this);
        Reference<Fragment> fragmentRef = new WeakReference<>(null);
        // Restricts the picker to five still-image formats, with no video types.
        EnumSet mimeTypes = EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP, MimeType.WEBP);
        // Configure the shared selection settings before opening the picker
        MediaFilter spec = MediaFilter.DefaultHolder.instance;
        spec.gridSize = 3;
        spec.originalEnabled = true;
        spec.originalMaxSize = Integer.MAX_VALUE;
        spec.mediaTypes = mimeTypes;
        spec.mediaTypeExclusive = false;
        spec.mediaEnabled = true;
        spec.themeResId = R.style.Matisse_Dracula;
        spec.multiSelect = true;
        spec.maxCount = 50;
        spec.orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        spec.thumbnailScale = 0.85F;
        spec.imageLoader = new ImageEngine();
        spec.autoHideToolbar = false;
        // The weak reference points at this activity, which is still running inside onCreate, so
        // get returns it and the launch goes ahead.
        Activity activity = activityRef.get();
        if (activity != null) {
            Intent intent = new Intent(activity, MatisseActivity.class);
            Fragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.startActivityForResult(intent, 100);
                activity = fragment.getActivity();
                Objects.requireNonNull(activity);
            } else {
                // Request code 100 tags the picker's result.
                activity.startActivityForResult(intent, 100);
            }
            // Finishing right after the launch removes this screenless launcher from the back
            // stack, so leaving the picker does not return to it.
            activity.finish();
        }
    }
}
