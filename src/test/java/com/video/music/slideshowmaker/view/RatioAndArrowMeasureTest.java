/*
 * Checks through Robolectric measurement how RatioFrameLayout turns one fixed side into the other,
 * and how ArrowView sizes itself. Each layout has 40 px of horizontal and 10 px of vertical
 * padding, so every expected size is the ratio applied to the content box plus that padding.
 * Setter order inside a test matters, because square, aspect ratio and ratio params decide
 * together which rule sets the free side.
 */
package com.video.music.slideshowmaker.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.video.music.slideshowmaker.view.radioview.RatioFrameLayout;
import com.video.music.slideshowmaker.widget.ArrowView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * RatioFrameLayout derives one side from the other; ArrowView always measures 12 x 7 dp.
 */
@RunWith(RobolectricTestRunner.class)
public class RatioAndArrowMeasureTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Wraps a size in an EXACTLY spec, the form a parent uses to fix a side.
     */
    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    private RatioFrameLayout layout(int width, int height) {
        RatioFrameLayout layout = new RatioFrameLayout(context, null);
        layout.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        // 40 px horizontal and 10 px vertical padding in all.
        layout.setPadding(20, 5, 20, 5);
        return layout;
    }

    @Test
    public void widthDrivenSquareAspectRatioAndPair() {
        RatioFrameLayout layout = layout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // AT_MOST 3000 leaves the height free, so the fixed width drives it.
        int anyHeight = MeasureSpec.makeMeasureSpec(3000, MeasureSpec.AT_MOST);

        layout.setSquare(true);
        layout.setAspectRatio(1.6f);
        layout.measure(exactly(500), anyHeight);
        // Square wins over the 1.6 ratio: the content width 500 - 40 = 460 becomes the height, and
        // 10 px of padding gives 470.
        assertEquals(470, layout.getMeasuredHeight());

        layout.setSquare(false);
        layout.measure(exactly(1080), anyHeight);
        // 1080 - 40 = 1040, and 1040 / 1.6 = 650.
        assertEquals(650 + 10, layout.getMeasuredHeight());

        layout.setAspectRatio(0f);
        // The aspect ratio is cleared first so the params apply: 1640 - 40 = 1600, and 1600 * 9 /
        // 16 = 900.
        layout.setRatioParams(0, 16f, 9f);
        layout.measure(exactly(1640), anyHeight);
        assertEquals(900 + 10, layout.getMeasuredHeight());
    }

    @Test
    public void heightDrivenAndPassThrough() {
        RatioFrameLayout layout = layout(ViewGroup.LayoutParams.WRAP_CONTENT, 910);
        int anyWidth = MeasureSpec.makeMeasureSpec(3000, MeasureSpec.AT_MOST);

        layout.setRatioParams(0, 16f, 9f);
        layout.measure(anyWidth, exactly(910));
        // Height-driven: 910 - 10 = 900, and 900 * 16 / 9 = 1600.
        assertEquals(1600 + 40, layout.getMeasuredWidth());

        // A non-zero aspect ratio takes over from the 16:9 params: 610 - 10 = 600, and 600 * 1.5 =
        // 900.
        layout.setAspectRatio(1.5f);
        layout.measure(anyWidth, exactly(610));
        assertEquals(900 + 40, layout.getMeasuredWidth());

        // Neither side fixed: the parent's specs pass through.
        RatioFrameLayout free = layout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        free.setSquare(true);
        free.measure(exactly(300), exactly(200));
        assertEquals(300, free.getMeasuredWidth());
        assertEquals(200, free.getMeasuredHeight());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void arrowMeasuresItsOwnSizeInDp() {
        ArrowView arrow = new ArrowView(context, null);
        // xhdpi is density 2, so 12 x 7 dp comes out as 24 x 14 px even though the parent offers
        // exactly 500.
        arrow.measure(exactly(500), exactly(500));
        assertEquals(24, arrow.getMeasuredWidth());
        assertEquals(14, arrow.getMeasuredHeight());
    }
}
