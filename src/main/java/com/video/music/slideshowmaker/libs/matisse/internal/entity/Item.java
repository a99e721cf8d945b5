package com.video.music.slideshowmaker.libs.matisse.internal.entity;

import android.net.Uri;

/**
 * One image the picker shows or has selected.
 */
public final class Item {
    /** Content or file Uri of the image. */
    public final Uri uri;

    public Item(Uri uri) {
        this.uri = uri;
    }
}
