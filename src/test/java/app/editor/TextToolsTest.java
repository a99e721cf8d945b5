/*
 * Drives the photo editor's text tools through their own views under Robolectric and reads back
 * the placed text, its container and the activity's fields. Before each test, placeText builds the
 * activity, adds the text Hello and keeps that view. Each test then opens a tool page with
 * openTool and works its list, seek bars, buttons or colour dialog through tapItem, dragToMiddle
 * or touch before checking colour, typeface, spacing, size or padding. idle advances the main
 * looper after steps whose results are posted rather than applied at once.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.ColorWheelView;
import app.widget.BackgroundDelegate;

import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;
import com.video.slideshowmaker.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Each text tool, driven through its own controls in the editor, restyles the placed text.
 */
@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {

    private EditPhotoActivity activity;
    private TextView text;

    @Before
    public void placeText() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPhotoActivity.class);
        // setup() runs the activity through create, start and resume, so its views exist and are
        // laid out.
        activity = Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
        activity.textInput.setText("Hello");
        activity.findViewById(R.id.btnAddText).performClick();
        // The looper runs anything the click posted before textView is read; the parent check
        // proves the text was placed.
        idle();
        text = activity.textView;
        assertNotNull(text.getParent());
    }

    private static void idle() {
        // Moves the main looper's clock forward 50 ms and runs every task due by then, including
        // short delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Opens tool tab page (0 font … 4 format) and returns its view. */
    private View openTool(int page) {
        // Tab positions run one ahead of pager positions, so tool 0 sits at tab 1.
        activity.tabLayout.getTabAt(page + 1).select();
        idle();
        return activity.pagerAdapter.getItem(page).getView();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, meta state 0; the event comes from a shared pool,
        // so it is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drags a seek bar from its start to its middle, where progress is half the maximum. */
    private static void dragToMiddle(View root, int id) {
        View bar = root.findViewById(id);
        // A width of zero means the bar was never laid out, and the drag could not move it.
        assertTrue(bar.getWidth() > 0);
        // A y of 1 keeps each touch inside the bar's height.
        touch(bar, MotionEvent.ACTION_DOWN, 0, 1);
        touch(bar, MotionEvent.ACTION_MOVE, bar.getWidth() / 2F, 1);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2F, 1);
    }

    private static void tapItem(View root, int recyclerId, int position) {
        RecyclerView list = root.findViewById(recyclerId);
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so an unbound
        // position fails here with NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void fontTapPutsThatTypefaceOnTheText() {
        View page = openTool(0);
        RecyclerView fonts = page.findViewById(R.id.recycler_font);
        // Cell 7 is checked by its label first, so a reordered font list fails here rather than at
        // the typeface check.
        TextView cell = (TextView) fonts.findViewHolderForAdapterPosition(7).itemView;
        assertEquals("BreeSerif", cell.getText().toString());

        cell.performClick();

        // The text takes the very typeface object the cell displays, and that differs from the
        // editor's default.
        assertSame(cell.getTypeface(), text.getTypeface());
        assertNotSame(EditPhotoActivity.defaultTypeface, text.getTypeface());
    }

    @Test
    public void swatchColoursTextAndOpacityBarSetsItsAlpha() {
        View page = openTool(1);
        tapItem(page, R.id.recycler_color_text, 2);
        // Swatch 2 of the text colour list is opaque 0xF44336.
        assertEquals(0xFFF44336, text.getCurrentTextColor());

        // 255 at the middle rounds to 128.
        dragToMiddle(page, R.id.sbTranparencyText);

        assertEquals(128, activity.textAlpha);
        // Only the alpha byte changes: 128 is 0x80, so 0xFFF44336 becomes 0x80F44336.
        assertEquals(0x80F44336, text.getCurrentTextColor());
    }

    @Test
    public void editControlPicksAnEarlierTextForTheTools() {
        // one is the item of the first text, Hello, which the text field still refers to after Two
        // is added.
        View one = activity.textItem;
        activity.textInput.setText("Two");
        activity.findViewById(R.id.btnAddText).performClick();
        TextView two = activity.textView;

        // Clicking the first item's control makes Hello the tools' target again, so the red
        // reaches Hello while Two keeps white.
        one.findViewById(R.id.imgPhotoEditorAlign).performClick();
        tapItem(openTool(1), R.id.recycler_color_text, 2);

        assertEquals(0xFFF44336, text.getCurrentTextColor());
        assertEquals(Color.WHITE, two.getCurrentTextColor());
    }

    @Test
    public void wheelDialogOkAppliesTouchedColour() {
        View page = openTool(1);
        ImageView pickerButton = page.findViewById(R.id.btn_picker_color_text);
        pickerButton.performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The wheel lies somewhere in the dialog's view tree, so it is found by search; it must be
        // laid out for the rim point to exist.
        ColorWheelView wheel = findWheel(dialog.getWindow().getDecorView());
        assertTrue(wheel.getWidth() > 0);

        // On the rim, right of the centre, the wheel is pure red.
        touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() - 1, wheel.getHeight() / 2F);
        touch(wheel, MotionEvent.ACTION_UP, wheel.getWidth() - 1, wheel.getHeight() / 2F);
        // The touch alone leaves the text white; the colour lands only when the positive button is
        // pressed.
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(Color.RED, text.getCurrentTextColor());
        // The picker button gets a colour filter as well.
        assertNotNull(pickerButton.getColorFilter());
    }

    /**
     * Depth-first over the view tree: returns the first ColorWheelView met, or null when there is
     * none, which makes the caller fail on getWidth.
     */
    private static ColorWheelView findWheel(View view) {
        if (view instanceof ColorWheelView) {
            return (ColorWheelView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorWheelView found = findWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void highlightSwatchTransparencyAndRadiusPaintTheContainer() {
        View page = openTool(2);
        BackgroundDelegate delegate = activity.textContainer.getDelegate();
        tapItem(page, R.id.recycler_color_highlight, 3);
        // Swatch 3 of the highlight list is opaque 0xE91E63, stored apart from its alpha.
        assertEquals(0xFFE91E63, activity.highlightColor);

        dragToMiddle(page, R.id.sbTranparencyHighlight);
        // The highlight alpha is kept as two hex digits: the middle of 255 gives 128, written 80.
        assertEquals("80", activity.highlightAlpha);
        assertEquals(0x80E91E63, delegate.color);

        dragToMiddle(page, R.id.sbRadius);
        float density = activity.getResources().getDisplayMetrics().density;
        // The middle of the radius bar is 50 dp, rounded to pixels: at density 2.75, 137.5 plus
        // 0.5 gives 138.
        assertEquals((int) (50 * density + 0.5F), delegate.radius);
        GradientDrawable background = (GradientDrawable) activity.textContainer.getBackground();
        assertEquals(0x80E91E63, background.getColor().getDefaultColor());
        // The container's GradientDrawable carries the delegate's colour and radius, so both
        // fields reach what is drawn.
        assertEquals(delegate.radius, background.getCornerRadius(), 0F);
    }

    @Test
    public void spacingBarsSetLetterSpacingAndLineHeight() {
        View page = openTool(3);
        dragToMiddle(page, R.id.sbLetterSpacing);
        // The middle of the letter-spacing bar is 2.25 ems.
        assertEquals(2.25F, text.getLetterSpacing(), 0F);

        dragToMiddle(page, R.id.sbLineHeight);
        // The target line height is 125 dp in pixels: 125 at 160 dpi, 375 at 480 dpi.
        int lineHeight = (int) (activity.getResources().getDisplayMetrics().densityDpi / 160F * 125);
        // getFontMetricsInt(null) gives the font's own line spacing, so the extra spacing is what
        // remains to reach the target.
        assertEquals(lineHeight - text.getPaint().getFontMetricsInt(null), text.getLineSpacingExtra(), 0F);
    }

    @Test
    public void formatButtonsAndBarsSetAlignStyleSizeAndPadding() {
        View page = openTool(4);
        page.findViewById(R.id.btn_align_right).performClick();
        // Only the horizontal bits are compared, so the vertical gravity does not matter.
        assertEquals(Gravity.END, text.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);

        page.findViewById(R.id.btn_bold).performClick();
        assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
        page.findViewById(R.id.btn_italic).performClick();
        // Bold and italic toggle independently: bold, then both, then bold off again leaves
        // italic.
        assertEquals(Typeface.BOLD_ITALIC, text.getTypeface().getStyle());
        page.findViewById(R.id.btn_bold).performClick();
        assertEquals(Typeface.ITALIC, text.getTypeface().getStyle());
        page.findViewById(R.id.btn_all_caps).performClick();
        assertTrue(text.isAllCaps());

        dragToMiddle(page, R.id.seebar_text_size);
        float scaled = activity.getResources().getDisplayMetrics().scaledDensity;
        // The middle of the size bar is 30 sp, so the pixel size follows the font-scaled density.
        assertEquals(30 * scaled, text.getTextSize(), 0.01F);
        dragToMiddle(page, R.id.sbPadding);
        // Padding is compared as a raw 50 px, with no density conversion.
        assertEquals(50, activity.textContainer.getPaddingLeft());
    }
}
