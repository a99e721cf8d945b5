/*
 * Stacks three layers in a RelativeLayout: the source image, a GL filter view and a brush drawing
 * view. The filter and brush views start hidden and are aligned to the top and bottom of the
 * source through its id 1. The optional photo_src attribute gives the source its first drawable. A
 * filter is previewed by giving the filter view the source's current bitmap and requesting a
 * render. applyFilter then either collects the rendered bitmap through saveCallback or, with no
 * preview shown, returns the current bitmap at once.
 */
package com.video.music.slideshowmaker.textonphoto.utils.photoeditor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.video.slideshowmaker.R;

import editor.BitmapCallback;
import editor.BrushDrawingView;
import editor.FilterEffect;
import editor.FilterGLView;
import editor.ImageFilter;

public class PhotoEditorView extends RelativeLayout {

    public PhotoSourceView source;
    public FilterGLView filterView;
    public BrushDrawingView brushView;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new PhotoSourceView(getContext());
        // Ids 1 to 3 let the RelativeLayout rules refer to the views; ALIGN_TOP and ALIGN_BOTTOM
        // below use id 1.
        source.setId(1);
        source.setAdjustViewBounds(true);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // A one-element attribute array, so the drawable is read at index 0.
        int[] attr = new int[]{R.attr.photo_src};
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, attr);
            Drawable drawable = ta.getDrawable(0);
            // The TypedArray is recycled right after reading; only the drawable is kept.
            ta.recycle();
            if (drawable != null) {
                source.setImageDrawable(drawable);
            }
        }
        brushView = new BrushDrawingView(getContext());
        brushView.setVisibility(GONE);
        brushView.setId(2);
        RelativeLayout.LayoutParams brushParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        brushParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Matches the brush layer's height to the image rather than to the whole layout.
        brushParams.addRule(RelativeLayout.ALIGN_TOP, 1);
        brushParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
        filterView = new FilterGLView(getContext());
        filterView.setId(3);
        filterView.setVisibility(GONE);
        RelativeLayout.LayoutParams filterParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        filterParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        filterParams.addRule(RelativeLayout.ALIGN_TOP, 1);
        filterParams.addRule(RelativeLayout.ALIGN_BOTTOM, 1);

        // The listener is attached before the views are added.
        source.onImageChangedListener = new FilterImageListener(this);
        // The order of addView sets drawing order: the brush draws over the filter, and the filter
        // over the source.
        addView(source, params);
        addView(filterView, filterParams);
        addView(brushView, brushParams);
    }

    public void setFilterEffect(FilterEffect filterEffect) {
        filterView.setVisibility(VISIBLE);
        // Each call takes the source's current bitmap, so the preview starts from the image as it
        // is now.
        filterView.sourceBitmap = source.getCurrentBitmap();
        filterView.filterEnabled = false;
        filterView.requestRender();
    }

    public void setFilterEffect(ImageFilter customEffect) {
        filterView.setVisibility(VISIBLE);
        filterView.sourceBitmap = source.getCurrentBitmap();
        filterView.filterEnabled = false;
        // The custom filter is stored on the filter view before the render request, so that render
        // can use it.
        filterView.imageFilter = customEffect;
        filterView.requestRender();
    }

    public final void applyFilter(final BitmapCallback callback) {
        // Visibility tells whether a filter preview is showing and so whether there is a result to
        // capture.
        if (filterView.getVisibility() == VISIBLE) {
            // The save result is routed back through this wrapper. It writes the bitmap into the
            // source and hides the filter view before the caller's callback runs, so the caller
            // sees the updated source.
            filterView.saveCallback = new BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    source.setImageBitmap(bitmap);
                    filterView.setVisibility(GONE);
                    callback.onBitmapReady(bitmap);
                }
            };
            // Sets the save flag before requesting the render, so that render produces the bitmap.
            filterView.saveRequested = true;
            filterView.requestRender();
        } else {
            // With no preview showing, the callback gets the current bitmap at once, without a
            // render.
            callback.onBitmapReady(source.getCurrentBitmap());
        }
    }


    public BrushDrawingView getBrushDrawingView() {
        return brushView;
    }

    public ImageView getSource() {
        return source;
    }
}
