/*
 * Reads its range, colours and sizes once from the attributes into fields. Progress is a float
 * kept within min and max by clamp on every set or drag. onDraw maps progress linearly onto the
 * track between the thumb centres, and seekTo maps a touch x back the same way. Listeners get the
 * rounded progress, and only when that whole number changes.
 */
package com.video.music.slideshowmaker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import app.seekbar.OnSeekChangeListener;
import app.seekbar.SeekParams;
import app.util.ShimmerUtils;

/**
 * A horizontal seek bar: a track, the swept part in the progress colour and a round thumb.
 * Dragging reports onStartTrackingTouch, onSeeking on each progress change and
 * onStopTrackingTouch; setting the progress from code reports nothing.
 */
public class IndicatorSeekBar extends View {

    // Positions of the attributes read, in ShimmerUtils.RANGE_SEEKBAR_ATTRS
    private static final int ATTR_MAX = 6;
    private static final int ATTR_MIN = 7;
    private static final int ATTR_PROGRESS = 9;
    private static final int ATTR_THUMB_COLOR = 18;
    private static final int ATTR_THUMB_SIZE = 20;
    private static final int ATTR_TRACK_BACKGROUND_COLOR = 32;
    private static final int ATTR_TRACK_BACKGROUND_SIZE = 33;
    private static final int ATTR_TRACK_PROGRESS_COLOR = 34;
    private static final int ATTR_TRACK_PROGRESS_SIZE = 35;
    private static final int ATTR_USER_SEEKABLE = 37;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min;
    private float max;
    private float progress;
    private int thumbColor;
    private int thumbSize;
    private int trackBackgroundColor;
    private int trackBackgroundSize;
    private int trackProgressColor;
    private int trackProgressSize;
    private boolean userSeekable;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, ShimmerUtils.RANGE_SEEKBAR_ATTRS);
        min = a.getFloat(ATTR_MIN, 0F);
        max = a.getFloat(ATTR_MAX, 100F);
        // Min and max must be read before this clamp; the default progress is min. If max is below
        // min, clamp always gives min.
        progress = clamp(a.getFloat(ATTR_PROGRESS, min));
        thumbColor = a.getColor(ATTR_THUMB_COLOR, Color.parseColor("#FF9800"));
        thumbSize = a.getDimensionPixelSize(ATTR_THUMB_SIZE, (int) (14 * density));
        trackBackgroundColor = a.getColor(ATTR_TRACK_BACKGROUND_COLOR, Color.LTGRAY);
        trackBackgroundSize = a.getDimensionPixelSize(ATTR_TRACK_BACKGROUND_SIZE, (int) (2 * density));
        trackProgressColor = a.getColor(ATTR_TRACK_PROGRESS_COLOR, Color.parseColor("#FF9800"));
        trackProgressSize = a.getDimensionPixelSize(ATTR_TRACK_PROGRESS_SIZE, (int) (2 * density));
        userSeekable = a.getBoolean(ATTR_USER_SEEKABLE, true);
        a.recycle();
        // A finger-sized touch area, however thin the track.
        setMinimumHeight((int) (32 * density));
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Only widens to float; both setters share the float path.
     */
    public void setMax(int max) {
        setMax((float) max);
    }

    /**
     * A progress above the new maximum is lowered to it.
     */
    public void setMax(float max) {
        this.max = max;
        // E.g. progress 80 and setMax(50) give progress 50, with no listener call.
        progress = clamp(progress);
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setProgress(float progress) {
        // Unlike a drag, this never calls the listener.
        this.progress = clamp(progress);
        invalidate();
    }

    private int wholeProgress() {
        // Rounds half up: 2.5 reports as 3, 2.4 as 2.
        return Math.round(progress);
    }

    private float clamp(float value) {
        // With min 0 and max 100, 120 becomes 100 and -5 becomes 0.
        return Math.max(min, Math.min(max, value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the larger of the 32 dp minimum and thumb plus padding. At density 2 a 14
        // dp thumb (28 px) gives 64 px, and resolveSize then respects an exact or at-most spec.
        int height = Math.max(getSuggestedMinimumHeight(), thumbSize + getPaddingTop() + getPaddingBottom());
        // getDefaultSize takes the spec's width for exact and at-most specs and the suggested
        // minimum only when unspecified.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    // The track runs between the thumb's centre at either end.
    private float trackStart() {
        return getPaddingLeft() + thumbSize / 2F;
    }

    private float trackLength() {
        // Held at 1 or more, so the divisions here and in seekTo never divide by zero before
        // layout or in a very narrow view.
        return Math.max(1F, getWidth() - getPaddingLeft() - getPaddingRight() - thumbSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2F;
        float start = trackStart();
        float end = start + trackLength();
        // E.g. min 0, max 100, progress 25, start 14 and length 200 give thumbX 64. With an empty
        // range the thumb stays at the start.
        float thumbX = max > min ? start + (progress - min) / (max - min) * trackLength() : start;
        paint.setColor(trackBackgroundColor);
        paint.setStrokeWidth(trackBackgroundSize);
        // The background runs only from the thumb to the end and the progress part from the start
        // to the thumb, so the two never overlap. The thumb is drawn last so it sits on top.
        canvas.drawLine(thumbX, centerY, end, centerY, paint);
        paint.setColor(trackProgressColor);
        paint.setStrokeWidth(trackProgressSize);
        canvas.drawLine(start, centerY, thumbX, centerY, paint);
        paint.setColor(thumbColor);
        canvas.drawCircle(thumbX, centerY, thumbSize / 2F, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down event means the rest of this gesture is not delivered here.
        if (!userSeekable || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = getParent();
                // Keeps a pager or scroll view from taking the drag away.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch();
                }
                // A touch jumps the thumb to the finger instead of needing a grab on the thumb.
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel also seek, so the last finger position counts before tracking
                // stops.
                seekTo(event.getX());
                if (listener != null) {
                    listener.onStopTrackingTouch();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Moves the thumb under x and reports the new progress when its whole value changed.
     */
    private void seekTo(float x) {
        int before = wholeProgress();
        // With start 14 and length 200, x 114 gives fraction 0.5, so progress 50 on a 0 to 100
        // range. A touch left of the track pins to 0.
        float fraction = Math.max(0F, Math.min(1F, (x - trackStart()) / trackLength()));
        progress = clamp(min + fraction * (max - min));
        invalidate();
        // Moving from 49.6 to 50.3 rounds to 50 both times, so nothing is reported.
        if (listener != null && wholeProgress() != before) {
            listener.onSeeking(new SeekParams(wholeProgress()));
        }
    }
}
