/*
 * FrameLayout that sizes one side from the other using settings kept in a RatioState. The setters
 * write to that state and request a new layout, and onMeasure reads it. It picks the fixed side
 * from the mode or from the layout params, then rewrites the other side's measure spec to EXACTLY.
 * The new size comes from the square flag, the aspect ratio, or the ratio width and height, in
 * that order of precedence. When no rule applies, the incoming specs pass to FrameLayout
 * unchanged.
 */
package com.video.music.slideshowmaker.view.radioview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ratio.RatioState;

public class RatioFrameLayout extends FrameLayout {

    public RatioState ratioState;

    public RatioFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Built from this view and the XML attributes; the setters and onMeasure act on the state
        // only while it is non-null.
        ratioState = new RatioState(this, attributeSet);
    }



    /**
     * Square takes precedence over any aspect ratio or ratio pair in onMeasure.
     */
    public void setSquare(boolean square) {
        RatioState ratioState2 = this.ratioState;
        if (ratioState2 != null) {
            ratioState2.square = square;
            ratioState2.view.requestLayout();
        }
    }

    /**
     * Width over height; only values above 0 are used, and a positive value overrides the ratio
     * width and height.
     */
    public void setAspectRatio(float aspectRatio) {
        RatioState ratioState2 = this.ratioState;
        if (ratioState2 != null) {
            ratioState2.aspectRatio = aspectRatio;
            ratioState2.view.requestLayout();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        RatioState ratioState2 = this.ratioState;
        if (ratioState2 != null) {
            // Both specs are copied into the state on every pass, so a value derived in an earlier
            // measure never carries over.
            ratioState2.widthSpec = widthMeasureSpec;
            ratioState2.heightSpec = heightMeasureSpec;
            ViewGroup.LayoutParams layoutParams = ratioState2.view.getLayoutParams();
            int fixedSide = ratioState2.mode;
            // Modes 0 and 1 derive the fixed side from the layout params: 2 = width, 3 = height, 0 = none
            if (fixedSide == 0 || fixedSide == 1) {
                boolean zeroWithWeight = false;
                // Width wins when both sides qualify. A positive width, MATCH_PARENT, or width 0
                // with a weight in a LinearLayout each count as fixed, and height is checked only
                // when width is not fixed.
                boolean widthFixed = layoutParams.width > 0;
                if (!widthFixed) {
                    if (layoutParams instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutParams;
                        if (linearParams.width == 0 && linearParams.weight > 0.0f) {
                            zeroWithWeight = true;
                        }
                    }
                    if (zeroWithWeight || layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                        widthFixed = true;
                    }
                }
                if (widthFixed) {
                    fixedSide = 2;
                } else {
                    boolean heightFixed = layoutParams.height > 0;
                    if (!heightFixed) {
                        zeroWithWeight = false;
                        if (layoutParams instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutParams;
                            if (linearParams.height == 0 && linearParams.weight > 0.0f) {
                                zeroWithWeight = true;
                            }
                        }
                        if (zeroWithWeight || layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                            heightFixed = true;
                        }
                    }
                    fixedSide = heightFixed ? 3 : 0;
                }
            }
            // Padding is removed before the ratio is applied and added back after, so the ratio
            // holds for the content area rather than the whole view.
            int horizontalPadding = ratioState2.view.getPaddingRight() + ratioState2.view.getPaddingLeft();
            int verticalPadding = ratioState2.view.getPaddingBottom() + ratioState2.view.getPaddingTop();
            if (fixedSide == 2) {
                // getSize is used whatever the spec mode, so an AT_MOST width is treated as the
                // width.
                int widthSize = MeasureSpec.getSize(widthMeasureSpec);
                if (ratioState2.square) {
                    // Example: width 500 with 20 horizontal and 10 vertical padding gives height
                    // 490, which is a 480 by 480 content square.
                    ratioState2.heightSpec = MeasureSpec.makeMeasureSpec(widthSize - horizontalPadding + verticalPadding, MeasureSpec.EXACTLY);
                } else {
                    float aspectRatio = ratioState2.aspectRatio;
                    if (aspectRatio > 0.0f) {
                        // Example: content width 480 with ratio 1.5 gives 320, plus the vertical
                        // padding.
                        ratioState2.heightSpec = MeasureSpec.makeMeasureSpec(Math.round((widthSize - horizontalPadding) / aspectRatio + verticalPadding), MeasureSpec.EXACTLY);
                    } else {
                        float ratioWidth = ratioState2.ratioWidth;
                        if (ratioWidth > 0.0f) {
                            float ratioHeight = ratioState2.ratioHeight;
                            if (ratioHeight > 0.0f) {
                                // Example: ratio 16 by 9 with content width 1600 gives content
                                // height 900.
                                ratioState2.heightSpec = MeasureSpec.makeMeasureSpec(Math.round((widthSize - horizontalPadding) / ratioWidth * ratioHeight + verticalPadding), MeasureSpec.EXACTLY);
                            }
                        }
                    }
                }
            } else if (fixedSide == 3) {
                // Mirrors the width-driven branch with the two sides swapped.
                int heightSize = MeasureSpec.getSize(heightMeasureSpec);
                if (ratioState2.square) {
                    ratioState2.widthSpec = MeasureSpec.makeMeasureSpec(heightSize - verticalPadding + horizontalPadding, MeasureSpec.EXACTLY);
                } else {
                    float aspectRatio = ratioState2.aspectRatio;
                    if (aspectRatio > 0.0f) {
                        // aspectRatio is width over height, as in the width-driven branch. With
                        // content height 600 and 1.5 the width is 900 plus padding.
                        ratioState2.widthSpec = MeasureSpec.makeMeasureSpec(Math.round((heightSize - verticalPadding) * aspectRatio + horizontalPadding), MeasureSpec.EXACTLY);
                    } else {
                        float ratioWidth = ratioState2.ratioWidth;
                        if (ratioWidth > 0.0f) {
                            float ratioHeight = ratioState2.ratioHeight;
                            if (ratioHeight > 0.0f) {
                                // Example: ratio 16 by 9 with content height 900 gives width 1600
                                // plus the horizontal padding.
                                ratioState2.widthSpec = MeasureSpec.makeMeasureSpec(Math.round((heightSize - verticalPadding) / ratioHeight * ratioWidth + horizontalPadding), MeasureSpec.EXACTLY);
                            }
                        }
                    }
                }
            }
            // The specs, rewritten or not, go to FrameLayout, which measures the children against
            // them.
            widthMeasureSpec = ratioState2.widthSpec;
            heightMeasureSpec = ratioState2.heightSpec;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Mode 0 or 1 lets onMeasure choose the fixed side, 2 fixes width and 3 fixes height; any
     * other mode leaves the specs unchanged. The ratio pair is used only when square is off and
     * aspectRatio is not positive.
     */
    public final void setRatioParams(int mode, float ratioWidth, float ratioHeight) {
        RatioState ratioState2 = this.ratioState;
        if (ratioState2 != null) {
            ratioState2.mode = mode;
            ratioState2.ratioWidth = ratioWidth;
            ratioState2.ratioHeight = ratioHeight;
            ratioState2.view.requestLayout();
        }
    }
}
