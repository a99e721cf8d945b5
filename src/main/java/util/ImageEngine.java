package util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import app.imageloader.ImageLoader;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * The picker's image loader, backed by Glide.
 */
public final class ImageEngine implements ImageLoader {

    /** Full image at the given size; animated images play. */
    @Override
    public void loadImage(Context context, int width, int height, ImageViewTouch imageView, Uri uri) {
        Glide.with(context).load(uri)
                .apply(new RequestOptions().override(width, height).priority(Priority.HIGH).fitCenter())
                .into(imageView);
    }

    /** Full image at the given size as a still bitmap, for pinch zoom. */
    @Override
    public void loadZoomImage(Context context, int width, int height, ImageViewTouch imageView, Uri uri) {
        Glide.with(context).asBitmap().load(uri)
                .apply(new RequestOptions().override(width, height).priority(Priority.HIGH).fitCenter())
                .into(imageView);
    }

    /** Square thumbnail of the given size; the drawable shows while loading and on failure. */
    @Override
    public void loadThumbnail(Context context, int resource, Drawable errorDrawable, ImageView imageView, Uri uri) {
        Glide.with(context).asBitmap().load(uri)
                .apply(new RequestOptions().override(resource, resource).placeholder(errorDrawable)
                        .error(errorDrawable).centerCrop())
                .into(imageView);
    }

    /** Same as a thumbnail: animated images show their first frame. */
    @Override
    public void loadPreviewThumbnail(Context context, int resource, Drawable errorDrawable, ImageView imageView, Uri uri) {
        loadThumbnail(context, resource, errorDrawable, imageView, uri);
    }
}
