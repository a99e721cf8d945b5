package com.video.music.slideshowmaker.textonphoto.utils.photoeditor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.video.slideshowmaker.R;

import java.util.ArrayList;
import java.util.List;

import editor.BrushDrawingView;
import editor.EditorCallback;
import editor.StickerTag;

/**
 * Places text, emoji and image items over a PhotoEditorView and keeps the list of placed items;
 * callback hears the count after each add and remove.
 */
public class PhotoEditor {
    /**
     * Emoji code points written "U+1F600"-style, built from these inclusive ranges.
     */
    private static final int[][] EMOJI_RANGES = {
            {0x1F600, 0x1F64F}, {0x1F910, 0x1F93A}, {0x1F300, 0x1F320}, {0x1F32D, 0x1F335},
            {0x1F337, 0x1F37C}, {0x1F380, 0x1F393}, {0x1F400, 0x1F43E}, {0x1F442, 0x1F4A9}};
    public static final String[] emojiCodes;

    static {
        List<String> codes = new ArrayList<>();
        for (int[] range : EMOJI_RANGES) {
            for (int code = range[0]; code <= range[1]; code++) {
                codes.add("U+" + Integer.toHexString(code).toUpperCase());
            }
        }
        emojiCodes = codes.toArray(new String[0]);
    }

    public final Context context;
    public final PhotoEditorView parentView;
    public final BrushDrawingView brushDrawingView;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final LayoutInflater inflater;
    public final List<View> addedViews = new ArrayList<>();
    public final EditorCallback callback;

    public PhotoEditor(Context context, PhotoEditorView parentView, EditorCallback callback) {
        this.context = context;
        this.parentView = parentView;
        this.brushDrawingView = parentView.getBrushDrawingView();
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
    }

    /**
     * Inflates, unplaced, the item layout for the kind and tags it with the kind.
     */
    public View createView(StickerTag tag) {
        int layout;
        switch (tag) {
            case TEXT:
                layout = R.layout.view_photo_editor_text;
                break;
            case EMOJI:
                layout = R.layout.view_photo_editor_emoji;
                break;
            default:
                layout = R.layout.view_photo_editor_image;
                break;
        }
        View view = inflater.inflate(layout, parentView, false);
        view.setTag(tag);
        return view;
    }

    /**
     * A touch listener that moves, scales and turns an item within the photo.
     */
    public PhotoEditorTouchListener newTouchListener() {
        return new PhotoEditorTouchListener(context, parentView.source, true, callback);
    }

    /**
     * Centres the item over the photo; its close control removes it again.
     */
    public void addView(final View view) {
        view.findViewById(R.id.imgPhotoEditorClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeView(view);
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentView.addView(view, params);
        addedViews.add(view);
        callback.onItemCountChanged(addedViews.size());
    }

    public void removeView(View view) {
        if (addedViews.remove(view)) {
            parentView.removeView(view);
            callback.onItemCountChanged(addedViews.size());
        }
    }

    /**
     * Hides every item's controls and border, as before a save.
     */
    public void clearHelperBox() {
        for (View view : addedViews) {
            new sticker.HideControlsRunnable(view.findViewById(R.id.imgPhotoEditorClose),
                    view.findViewById(R.id.imgPhotoEditorAlign), view.findViewById(R.id.imgPhotoEditorZoom),
                    (FrameLayout) view.findViewById(R.id.frmBorder)).run();
        }
    }
}
