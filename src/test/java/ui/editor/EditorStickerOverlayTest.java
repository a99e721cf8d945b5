/*
 * Drives EditPhotoActivity through Robolectric: a tab is selected, the main looper is idled so its
 * page lays out, a RecyclerView row is clicked, and the editor's public fields are checked. Placed
 * emoji and stickers go into photoEditor.addedViews, and itemCount counts them, while a picked
 * overlay goes to the separate imageView. Each tab index is one above the pager item it shows, so
 * tab 6 shows item 5. Timed effects such as the overlay fade-in and the save spinner are advanced
 * with idleFor on the main looper's clock.
 */
package ui.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;
import com.video.slideshowmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.sticker.BirthStickerFragment;
import app.sticker.StickerPagerFragment;
import overlays.OverlayPageFragment;

/** Emoji, sticker and overlay tools placing things on the photo in the editor. */
@RunWith(RobolectricTestRunner.class)
public class EditorStickerOverlayTest {
    private EditPhotoActivity editor;

    @Before
    public void openEditor() {
        // setup() takes the activity through create, start and resume, so the tab layout and pager
        // exist before each test.
        editor = Robolectric.buildActivity(EditPhotoActivity.class).setup().get();
    }

    /** Selects an editor tab and lets its page lay out. */
    private void selectTab(int tab) {
        editor.tabLayout.getTabAt(tab).select();
        idle();
    }

    private void idle() {
        // Runs queued main-looper tasks now; without this the selected page's fragments and rows
        // may not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null until the list has laid out that position,
        // so the tab must be selected and idled first.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Returns the first attached child fragment of the given type and fails the test with an
     * AssertionError when there is none.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private View lastItem() {
        // Gives the most recently placed item; it throws an index error when nothing has been
        // added.
        return editor.photoEditor.addedViews.get(editor.photoEditor.addedViews.size() - 1);
    }

    private RecyclerView birthStickers() {
        selectTab(7);
        // Tab 7 shows pager item 6.
        StickerPagerFragment pager = (StickerPagerFragment) editor.pagerAdapter.getItem(6);
        return child(pager, BirthStickerFragment.class).recyclerView;
    }

    @Test
    public void emojiTapPlacesEmojiItem() {
        selectTab(6);
        EmojiFragment emoji = (EmojiFragment) editor.pagerAdapter.getItem(5);
        tap(emoji.emojiList, 0);

        assertEquals(1, editor.itemCount);
        TextView text = lastItem().findViewById(R.id.tvPhotoEditorText);
        // Row 0 of the emoji list is code point U+1F600, built here from its surrogate pair.
        assertEquals(new String(Character.toChars(0x1F600)), text.getText().toString());
        // Placed items are added straight to photoEditorView.
        assertSame(lastItem().getParent(), editor.photoEditorView);
    }

    @Test
    public void stickerTapPlacesThatDrawable() {
        tap(birthStickers(), 2);

        assertEquals(1, editor.itemCount);
        ImageView image = lastItem().findViewById(R.id.imgPhotoEditorImage);
        // Row 2 maps to birth03, the third birth sticker.
        assertEquals(R.drawable.birth03, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, lastItem().findViewById(R.id.imgPhotoEditorClose).getVisibility());
    }

    @Test
    public void seventhStickerIsRefusedUntilAnItemIsClosed() {
        RecyclerView stickers = birthStickers();
        // Seven taps against a limit of six: the seventh is refused with the max_item toast and
        // adds no view.
        for (int i = 0; i < 7; i++) {
            tap(stickers, i);
        }
        assertEquals(6, editor.itemCount);
        assertEquals(6, editor.photoEditor.addedViews.size());
        assertEquals(editor.getString(R.string.max_item), ShadowToast.getTextOfLatestToast());

        // Closing an item lowers the count and frees room for the next sticker.
        lastItem().findViewById(R.id.imgPhotoEditorClose).performClick();
        assertEquals(5, editor.itemCount);
        tap(stickers, 0);
        assertEquals(6, editor.itemCount);
    }

    @Test
    public void overlayPickShowsItFadesInAndSwatchTintsIt() {
        selectTab(8);
        OverlaysFragment overlays = (OverlaysFragment) editor.pagerAdapter.getItem(7);
        RecyclerView grid = (RecyclerView) child(overlays, OverlayPageFragment.class).getView()
                .findViewById(R.id.recyclerSticker);
        tap(grid, 0);

        ImageView overlay = editor.imageView;
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertSame(editor.imageSource, ((BitmapDrawable) overlay.getDrawable()).getBitmap());
        // Just after the pick the fade-in has started below full alpha; 600 ms of looper time lets
        // it reach 255.
        assertTrue(overlay.getImageAlpha() < 255);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(255, overlay.getImageAlpha());

        int source = editor.imageSource.getPixel(0, 0);
        // Row 2 of the color list is the red swatch.
        tap((RecyclerView) overlays.getView().findViewById(R.id.recycler_color_overlay), 2);
        Bitmap tinted = ((BitmapDrawable) overlay.getDrawable()).getBitmap();
        // Red #F44336 with the overlay's own alpha; the untinted source stays as it was.
        assertEquals((source & 0xFF000000) | 0xF44336, tinted.getPixel(0, 0));
        assertEquals(source, editor.imageSource.getPixel(0, 0));
    }

    @Test
    public void savingMarkTurnsWhileSaving() {
        // Saving needs a bitmap in the source view; a blank 40 x 30 one is enough.
        editor.photoEditorView.source.setImageBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        editor.findViewById(R.id.btnSave).performClick();

        assertEquals(View.VISIBLE, editor.rotationView.getVisibility());
        // After 1100 ms the spinning mark has made a full 360-degree turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(360f, editor.rotationView.getRotation(), 0f);
    }
}
