package com.video.music.slideshowmaker.textonphoto.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import util.DisplayUtils;

/**
 * A TextView that draws an outline of strokeColor, strokeWidth px wide, under its text.
 */
public class StrokeTextView extends TextView {
    public int strokeColor = Color.BLACK;
    public float strokeWidth;
    /**
     * Set while the outline pass swaps the text colour, so that swap does not redraw.
     */
    private boolean drawingStroke;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = DisplayUtils.dpToPx(context, 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeWidth > 0) {
            ColorStateList textColors = getTextColors();
            TextPaint paint = getPaint();
            drawingStroke = true;
            // The outline takes the text's alpha, so a faded text keeps a faded outline.
            setTextColor(Color.argb(Color.alpha(getCurrentTextColor()), Color.red(strokeColor),
                    Color.green(strokeColor), Color.blue(strokeColor)));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColors);
            drawingStroke = false;
        }
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        if (!drawingStroke) {
            super.invalidate();
        }
    }
}
