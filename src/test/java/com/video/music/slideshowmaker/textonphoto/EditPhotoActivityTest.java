/*
 * Drives EditPhotoActivity the way the picker opens it: ImageIO writes a PNG into a temporary
 * folder, and the activity gets it as the data Uri with POSITION 3. Tests add text items and
 * stickers, feed built MotionEvents to the editor's touch listener, read the activity's fields,
 * and save through the button. save() listens on EventDispatcher only during the click and expects
 * exactly one PhotoSavedEvent carrying the position back. One test runs in native graphics mode so
 * the saved image has real pixels to check.
 */
package com.video.music.slideshowmaker.textonphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;
import com.video.music.slideshowmaker.textonphoto.utils.photoeditor.PhotoEditorTouchListener;
import com.video.slideshowmaker.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import events.EventDispatcher;
import model.PhotoSavedEvent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The photo editor opened from the picker: placed items, their gestures, the item limit, the
 * keyboard offset and the save.
 */
@RunWith(RobolectricTestRunner.class)
public class EditPhotoActivityTest {
    /**
     * Gives each test a fresh folder that is deleted afterwards, and open writes its PNG there.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private EditPhotoActivity activity;

    @Before
    public void openFromPicker() throws Exception {
        // A 64 by 48 RGB image with no pixels set, so every pixel is black.
        open(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB));
    }

    /**
     * Replaces the activity field with a new editor on the given photo, so a test can reopen with
     * another image.
     */
    private void open(BufferedImage photo) throws Exception {
        File png = folder.newFile();
        ImageIO.write(photo, "png", png);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPhotoActivity.class);
        intent.setData(Uri.fromFile(png));
        intent.putExtra("POSITION", 3);
        activity = Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().get();
    }

    /** Saves through the save button and returns the path the editor hands back. */
    private String save() {
        final List<Object> events = new ArrayList<>();
        EventDispatcher.Listener listener = new EventDispatcher.Listener() {
            @Override
            public void onEvent(Object event) {
                events.add(event);
            }
        };
        // The listener is registered only around the click, so it sees just the events the save
        // posts.
        EventDispatcher.getInstance().register(listener);
        try {
            activity.findViewById(R.id.btnSave).performClick();
        } finally {
            // Unregistering in finally keeps the listener from staying registered when the click
            // throws.
            EventDispatcher.getInstance().unregister(listener);
        }
        // Exactly one event, whose boxed position must equal the 3 that open put in the intent.
        assertEquals(1, events.size());
        PhotoSavedEvent saved = (PhotoSavedEvent) events.get(0);
        assertEquals(Integer.valueOf(3), saved.position);
        return saved.path;
    }

    /**
     * Compares the low 24 bits channel by channel (shifts 0, 8 and 16) and ignores alpha. Each
     * channel may differ by at most 16. For example, 0x2060A0 and 0x2868A8 differ by 8 in every
     * channel, so they count as near.
     */
    private static boolean near(int rgb, int expected) {
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((rgb >> shift & 0xFF) - (expected >> shift & 0xFF)) > 16) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns activity.textItem, which here is the item the click just tried to add.
     */
    private View addText(String text) {
        activity.textInput.setText(text);
        activity.findViewById(R.id.btnAddText).performClick();
        return activity.textItem;
    }

    /**
     * Turns x, y pairs into one event with pointer ids 0, 1 and so on. A trailing odd value is
     * dropped by the integer division.
     */
    private static MotionEvent event(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1f;
            coords[i].size = 1f;
        }
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now. Meta state, button state, device id, edge flags,
        // source and flags are 0, and precision is 1.
        return MotionEvent.obtain(now, now, action, count, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    @Test
    public void opensOnThePickedImageWithToolTabs() {
        // itemPosition is the POSITION extra the intent carried.
        assertEquals(3, activity.itemPosition);
        Bitmap shown = ((BitmapDrawable) activity.photoEditorView.source.getDrawable()).getBitmap();
        assertEquals(64, shown.getWidth());
        assertEquals(48, shown.getHeight());
        assertEquals(9, activity.tabLayout.getTabCount());

        // Selecting tab 6 hides the first tab's layout and shows pager page 5.
        activity.tabLayout.getTabAt(6).select();
        assertEquals(View.GONE, activity.firstTabLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.otherTabsLayout.getVisibility());
        assertEquals(5, activity.viewPager.getCurrentItem());
        // The emoji page reports its picks straight to the activity.
        assertSame(activity, ((ui.editor.EmojiFragment) activity.pagerAdapter.getItem(5)).listener);
    }

    @Test
    public void placedItemMovesWithOneFingerAndScalesAndTurnsWithTwo() {
        View item = addText("Hi");
        assertSame(activity.photoEditorView, item.getParent());
        assertEquals("Hi", activity.textView.getText().toString());
        // The listener is called directly, with no dispatch through the view tree.
        PhotoEditorTouchListener touch = activity.photoEditor.newTouchListener();

        touch.onTouch(item, event(MotionEvent.ACTION_DOWN, 10, 10));
        // A move from (10, 10) to (30, 25) shifts the item by (20, 15).
        touch.onTouch(item, event(MotionEvent.ACTION_MOVE, 30, 25));
        assertEquals(20f, item.getTranslationX(), 0.01f);
        assertEquals(15f, item.getTranslationY(), 0.01f);

        float size = activity.textView.getTextSize();
        // A new DOWN starts a fresh gesture. A pointer index of 1 in the action's index bits adds
        // a second finger at (200, 100), so the vector between the fingers is (100, 0).
        touch.onTouch(item, event(MotionEvent.ACTION_DOWN, 100, 100));
        touch.onTouch(item, event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                100, 100, 200, 100));
        // The second finger goes from 100 px right of the first to 200 px below it: twice the
        // span, turned a quarter clockwise.
        touch.onTouch(item, event(MotionEvent.ACTION_MOVE, 100, 100, 100, 300));
        // The vector turns from (100, 0) to (0, 200). With y pointing down, that is an angle of 0
        // going to 90 degrees, so the rotation is +90.
        assertEquals(90f, item.getRotation(), 0.5f);
        // Text items grow through their text size rather than the view's scale.
        assertEquals(2 * size, activity.textView.getTextSize(), 2f);
        // Scale stays at exactly 1, with no tolerance.
        assertEquals(1f, item.getScaleX(), 0f);
    }

    @Test
    public void closeControlRemovesAnItemAndTheSeventhIsRefused() {
        List<View> items = new ArrayList<>();
        // Six items fill the editor's limit.
        for (int i = 0; i < 6; i++) {
            items.add(addText("item " + i));
        }
        assertEquals(6, activity.itemCount);

        // The seventh add is refused: the count stays at 6 and the max_item toast shows.
        addText("seventh");
        assertEquals(6, activity.itemCount);
        assertEquals(activity.getString(R.string.max_item), ShadowToast.getTextOfLatestToast());

        // The close control detaches the item from its parent and frees one slot, so the next add
        // succeeds.
        items.get(2).findViewById(R.id.imgPhotoEditorClose).performClick();
        assertNull(items.get(2).getParent());
        assertEquals(5, activity.itemCount);
        assertSame(activity.photoEditorView, addText("again").getParent());
        assertEquals(6, activity.itemCount);
    }

    @Test
    public void controlsHideAfterTheDelayAndShowOnTouch() {
        View item = addText("Hi");
        View close = item.findViewById(R.id.imgPhotoEditorClose);
        assertEquals(View.VISIBLE, close.getVisibility());
        // 2600 ms of virtual time passes the hide delay. The close control is then gone and the
        // border has lost its background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertEquals(View.GONE, close.getVisibility());
        assertNull(item.findViewById(R.id.frmBorder).getBackground());

        // Touching the item brings both controls back.
        item.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 5, 5));
        assertEquals(View.VISIBLE, close.getVisibility());
        assertNotNull(item.findViewById(R.id.frmBorder).getBackground());
    }

    @Test
    public void keyboardOffsetPadsTheContentLayout() {
        // The bottom padding is half of the _60sdp dimension plus the keyboard offset.
        int half = activity.getResources().getDimensionPixelSize(R.dimen._60sdp) / 2;
        // The first layout pass already measured the keyboard (none here).
        assertEquals(half + activity.keyboardHeight, activity.contentLayout.getPaddingBottom());

        // An offset of 400 gives padding of half plus 400.
        activity.fontSizeNotifier.onOffsetChanged(400);
        assertEquals(half + 400, activity.contentLayout.getPaddingBottom());
        // An offset of minus half minus 50 would give -50, but the padding stops at 0.
        activity.fontSizeNotifier.onOffsetChanged(-half - 50);
        assertEquals(0, activity.contentLayout.getPaddingBottom());
    }

    @Test
    public void saveWritesAFileAndPostsTheEventWithThePosition() {
        addText("Saved");
        File file = new File(save());
        // A non-empty file inside the app's files directory, and the editor closes after saving.
        assertTrue(file.length() > 0);
        assertTrue(file.getPath().startsWith(activity.getFilesDir().getPath()));
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void savedPhotoIsThePhotoAreaWithItsItems() throws Exception {
        // The photo is filled with one colour. The sticker colour is read from pixel (24, 24) of
        // the decoded birth03 drawable, without its alpha.
        int photoColour = 0x2060A0;
        int stickerColour = BitmapFactory.decodeResource(activity.getResources(), R.drawable.birth03)
                .getPixel(24, 24) & 0xFFFFFF;
        // One portrait size and one landscape size, so both orientations are checked.
        for (int[] size : new int[][]{{150, 400}, {400, 150}}) {
            BufferedImage photo = new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < size[0]; x++) {
                for (int y = 0; y < size[1]; y++) {
                    photo.setRGB(x, y, photoColour);
                }
            }
            open(photo);
            activity.addSticker(R.drawable.birth03);
            // 50 ms of virtual time lets work posted after adding the sticker run before the save.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            BufferedImage saved = ImageIO.read(new File(save()));
            int w = saved.getWidth();
            int h = saved.getHeight();
            // The photo's aspect ratio, no bars beside it.
            assertEquals((float) w * size[1] / size[0], h, 1.5f);
            // All four corners must keep the photo colour, which also means the sticker reaches no
            // corner.
            for (int[] corner : new int[][]{{0, 0}, {w - 1, 0}, {0, h - 1}, {w - 1, h - 1}}) {
                assertTrue(near(saved.getRGB(corner[0], corner[1]), photoColour));
            }
            int stickerPixels = 0;
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    if (near(saved.getRGB(x, y), stickerColour)) {
                        stickerPixels++;
                    }
                }
            }
            // More than 400 sticker-coloured pixels show the sticker was drawn into the saved
            // image.
            assertTrue(stickerPixels > 400);
        }
    }

    @Test
    public void itemLetGoOutsideThePhotoReturns() {
        View item = addText("Away");
        PhotoEditorTouchListener touch = activity.photoEditor.newTouchListener();
        touch.onTouch(item, event(MotionEvent.ACTION_DOWN, 10, 10));
        // Moving from (10, 10) to (310, 10) shifts the item 300 px to the right.
        touch.onTouch(item, event(MotionEvent.ACTION_MOVE, 310, 10));
        assertEquals(300f, item.getTranslationX(), 0.01f);
        // Let go outside the photo: the item slides back to where it was placed.
        touch.onTouch(item, event(MotionEvent.ACTION_UP, 5000, 5000));
        // One second of virtual time lets the slide back finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, item.getTranslationX(), 0.01f);
        assertEquals(0f, item.getTranslationY(), 0.01f);
    }
}
