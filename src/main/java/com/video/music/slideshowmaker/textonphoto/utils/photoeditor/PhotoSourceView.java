package com.video.music.slideshowmaker.textonphoto.utils.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * The photo under the editor's layers; tells onImageChangedListener about each new image.
 */
public class PhotoSourceView extends ImageView {
    public OnImageChangedListener onImageChangedListener;

    public interface OnImageChangedListener {
        void onImageChanged(Bitmap bitmap);
    }

    public PhotoSourceView(Context context) {
        super(context);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (onImageChangedListener != null) {
            onImageChangedListener.onImageChanged(getCurrentBitmap());
        }
    }

    /**
     * The shown image as a bitmap: a bitmap drawable's own bitmap, any other drawable drawn at its
     * intrinsic size, or null when there is none.
     */
    public Bitmap getCurrentBitmap() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
