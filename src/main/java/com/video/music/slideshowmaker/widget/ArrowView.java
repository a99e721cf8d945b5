/*
 * Draws a small downward-pointing triangle sized by DisplayUtils.dpToPx from 12 and 7. Its top
 * edge spans the full width and its tip sits at the bottom centre. onMeasure always reports
 * exactly that size, whatever the parent allows. setColor changes the paint and redraws; until
 * then, the paint keeps its default fill style and black colour.
 */
package com.video.music.slideshowmaker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import util.DisplayUtils;

public class ArrowView extends View {
    public final int arrowWidth;
    public final int arrowHeight;
    public final Path arrowPath;
    public final Paint arrowPaint;

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        arrowWidth = DisplayUtils.dpToPx(context, 12f);
        arrowHeight = DisplayUtils.dpToPx(context, 7f);

        arrowPath = new Path();
        arrowPath.moveTo(0f, 0f);
        arrowPath.lineTo(arrowWidth, 0f);
        arrowPath.lineTo(arrowWidth / 2f, arrowHeight);
        arrowPath.close();

        arrowPaint = new Paint();
        arrowPaint.setAntiAlias(true);
        arrowPaint.setStrokeWidth(1f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawPath(arrowPath, arrowPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(arrowWidth, arrowHeight);
    }

    public void setColor(int arrowColor) {
        arrowPaint.setColor(arrowColor);
        invalidate();
    }
}
