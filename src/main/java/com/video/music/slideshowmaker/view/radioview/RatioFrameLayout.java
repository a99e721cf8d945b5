package com.video.music.slideshowmaker.view.radioview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ratio.RatioState;

/**
 * Frame layout that sizes one side from the other by a ratio held in RatioState. The derived spec
 * replaces the incoming one before FrameLayout measures its children.
 */
public class RatioFrameLayout extends FrameLayout {

    public RatioState ratioState;

    public RatioFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ratioState = new RatioState(this, attributeSet);
    }



    /**
     * Square takes precedence over aspectRatio and the ratioWidth/ratioHeight pair in onMeasure.
     */
    public void setSquare(boolean z) {
        RatioState ratioState2 = this.ratioState;
        if (ratioState2 != null) {
            ratioState2.square = z;
            ratioState2.view.requestLayout();
        }
    }

    /**
     * Used only when square is off and the value is above 0. Otherwise the ratioWidth/ratioHeight
     * pair applies.
     */
    public void setAspectRatio(float f) {
        RatioState ratioState2 = this.ratioState;
        if (ratioState2 != null) {
            ratioState2.aspectRatio = f;
            ratioState2.view.requestLayout();
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        RatioState ratioState2 = this.ratioState;
        if (ratioState2 != null) {
            // Storing the incoming specs first means that, when no rule applies, the parent's
            // specs pass through unchanged.
            ratioState2.widthSpec = i;
            ratioState2.heightSpec = i2;
            ViewGroup.LayoutParams layoutParams = ratioState2.view.getLayoutParams();
            int i3 = ratioState2.mode;
            // Modes 0 and 1 derive the fixed side from the layout params: 2 = width, 3 = height, 0 = none
            if (i3 == 0 || i3 == 1) {
                boolean z = false;
                // Width counts as fixed when it is a positive size, MATCH_PARENT (-1), or zero
                // with a positive LinearLayout weight.
                boolean z2 = layoutParams.width > 0;
                if (!z2) {
                    if (layoutParams instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
                        if (layoutParams2.width == 0 && layoutParams2.weight > 0.0f) {
                            z = true;
                        }
                    }
                    if (z || layoutParams.width == -1) {
                        z2 = true;
                    }
                }
                if (z2) {
                    i3 = 2;
                } else {
                    boolean z3 = layoutParams.height > 0;
                    if (!z3) {
                        z = false;
                        if (layoutParams instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) layoutParams;
                            if (layoutParams3.height == 0 && layoutParams3.weight > 0.0f) {
                                z = true;
                            }
                        }
                        if (z || layoutParams.height == -1) {
                            z3 = true;
                        }
                    }
                    i3 = z3 ? 3 : 0;
                }
            }
            // Despite the names, these hold the total horizontal and total vertical padding.
            int paddingRight = ratioState2.view.getPaddingRight() + ratioState2.view.getPaddingLeft();
            int paddingBottom = ratioState2.view.getPaddingBottom() + ratioState2.view.getPaddingTop();
            if (i3 == 2) {
                // Only the spec's size is read, whatever its mode.
                int size = MeasureSpec.getSize(i);
                if (ratioState2.square) {
                    // Keeps the content area square. Example: size 500, horizontal padding 40,
                    // vertical padding 10 gives height 470.
                    ratioState2.heightSpec = MeasureSpec.makeMeasureSpec(size - paddingRight + paddingBottom, MeasureSpec.EXACTLY);
                } else {
                    float f = ratioState2.aspectRatio;
                    if (f > 0.0f) {
                        // Example: size 1080, horizontal padding 40, aspectRatio 1.6, no vertical
                        // padding gives height round(1040 / 1.6) = 650.
                        ratioState2.heightSpec = MeasureSpec.makeMeasureSpec(Math.round((((float) (size - paddingRight)) / f) + ((float) paddingBottom)), MeasureSpec.EXACTLY);
                    } else {
                        float f2 = ratioState2.ratioWidth;
                        if (f2 > 0.0f) {
                            float f3 = ratioState2.ratioHeight;
                            if (f3 > 0.0f) {
                                // Example: content width 1600 with a 16:9 pair gives height 900
                                // plus vertical padding.
                                ratioState2.heightSpec = MeasureSpec.makeMeasureSpec(Math.round((((float) (size - paddingRight)) / f2) * f3 + ((float) paddingBottom)), MeasureSpec.EXACTLY);
                            }
                        }
                    }
                }
            } else if (i3 == 3) {
                int size2 = MeasureSpec.getSize(i2);
                if (ratioState2.square) {
                    ratioState2.widthSpec = MeasureSpec.makeMeasureSpec(size2 - paddingBottom + paddingRight, MeasureSpec.EXACTLY);
                } else {
                    float f4 = ratioState2.aspectRatio;
                    if (f4 > 0.0f) {
                        // aspectRatio is width over height, as in the width-driven branch. With
                        // content height 600 and 1.5 the width is 900 plus padding.
                        ratioState2.widthSpec = MeasureSpec.makeMeasureSpec(Math.round((((float) (size2 - paddingBottom)) * f4) + ((float) paddingRight)), MeasureSpec.EXACTLY);
                    } else {
                        float f5 = ratioState2.ratioWidth;
                        if (f5 > 0.0f) {
                            float f6 = ratioState2.ratioHeight;
                            if (f6 > 0.0f) {
                                // Example: content height 900 with a 16:9 pair gives width 1600
                                // plus horizontal padding.
                                ratioState2.widthSpec = MeasureSpec.makeMeasureSpec(Math.round((((float) (size2 - paddingBottom)) / f6) * f5 + ((float) paddingRight)), MeasureSpec.EXACTLY);
                            }
                        }
                    }
                }
            }
            // Only the derived side becomes EXACTLY. The other side keeps the parent's spec.
            i = ratioState2.widthSpec;
            i2 = ratioState2.heightSpec;
        }
        super.onMeasure(i, i2);
    }

    /**
     * Mode 0 or 1 picks the side automatically, 2 is width-driven and 3 is height-driven. Any
     * other value leaves the specs unchanged.
     */
    public final void setRatioParams(int i, float f, float f2) {
        RatioState ratioState2 = this.ratioState;
        if (ratioState2 != null) {
            ratioState2.mode = i;
            ratioState2.ratioWidth = f;
            ratioState2.ratioHeight = f2;
            ratioState2.view.requestLayout();
        }
    }
}
