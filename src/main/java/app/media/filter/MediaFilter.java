/*
 * Holds media-selection settings as public fields, offers one shared instance through
 * DefaultHolder, and classifies the chosen media types.
 */
package app.media.filter;

import androidx.annotation.StyleRes;

import app.imageloader.ImageLoader;
import app.mime.MimeType;

import java.util.EnumSet;
import java.util.Set;

public final class MediaFilter {
    @StyleRes
    public int themeResId;
    public boolean multiSelect;
    public int maxCount;
    public boolean mediaEnabled;
    public boolean previewEnabled;
    public Set<MimeType> mediaTypes;
    public int gridSize;
    public boolean showCamera;
    public ImageLoader imageLoader;
    public boolean freeStyleCrop;
    public float aspectRatio;
    public int minWidth;
    public int minHeight;
    public boolean originalEnabled;
    public int originalMaxSize;
    public boolean mediaTypeExclusive;
    public int orientation;
    public float thumbnailScale;
    public boolean autoHideToolbar;

    public static final class DefaultHolder {
        /**
         * Created once, when DefaultHolder is first touched; class initialisation guarantees a
         * single instance even across threads.
         */
        public static final MediaFilter instance = new MediaFilter();
    }

    public final boolean isGifOnly() {
        // Exact equality: true only for a set holding GIF alone, and false for a null mediaTypes.
        return mediaEnabled && EnumSet.of(MimeType.GIF).equals(mediaTypes);
    }

    /**
     * Subset test: true when every chosen type is an image type, and also for an empty set; a null
     * set throws, but only when mediaEnabled is true.
     */
    public final boolean isImageOnly() {
        return mediaEnabled && EnumSet.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP, MimeType.WEBP)
                .containsAll(mediaTypes);
    }

    /**
     * Applies the same subset rule against the video types.
     */
    public final boolean isVideoOnly() {
        return mediaEnabled && EnumSet.of(MimeType.MPEG, MimeType.MP4, MimeType.QUICKTIME,
                MimeType.THREEGPP, MimeType.THREEGPP2, MimeType.MKV, MimeType.WEBM, MimeType.TS, MimeType.AVI).containsAll(mediaTypes);
    }
}
