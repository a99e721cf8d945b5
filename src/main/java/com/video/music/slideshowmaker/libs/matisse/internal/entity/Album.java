package com.video.music.slideshowmaker.libs.matisse.internal.entity;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.video.slideshowmaker.R;

/**
 * One image album (a media-store bucket), read from a row of the picker's album cursor.
 */
public final class Album {
    /** Bucket id of the album that holds every image. */
    public static final String ALBUM_ID_ALL = "-1";
    public static final String COLUMN_BUCKET_ID = "bucket_id";
    public static final String COLUMN_BUCKET_DISPLAY_NAME = "bucket_display_name";
    public static final String COLUMN_URI = "uri";

    public final String id;
    public final String displayName;
    /** Uri of the album's cover image. */
    public final Uri coverUri;

    public Album(String id, String displayName, Uri cover) {
        this.id = id;
        this.displayName = displayName;
        this.coverUri = cover;
    }

    /** Reads the album at the cursor's current row. */
    public static Album valueOf(Cursor cursor) {
        return new Album(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_BUCKET_ID)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_BUCKET_DISPLAY_NAME)),
                Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URI))));
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }

    /** The name to show: the all-images album gets a localised name, others their bucket name. */
    public String getDisplayName(Context context) {
        return isAll() ? context.getString(R.string.picker_album_all) : displayName;
    }
}
