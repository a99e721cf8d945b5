/*
 * Tests the photo picker as SelectedPhotoActivity launches it, against the Media content provider
 * registered under the "media" authority. Media serves three images in two buckets. Before each
 * test, the picker is built from the intent SelectedPhotoActivity started for a result. The tests
 * then tap rows of the album list, the grid and the selected strip, and read back the picker's
 * adapters. row drains the main looper before each view holder lookup so any queued work runs
 * first. The tests cover albums, the selection limit and order, removing an item, editing one
 * through EventDispatcher, and the result returned on done.
 */
package com.video.music.slideshowmaker.libs.matisse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.video.music.slideshowmaker.libs.matisse.internal.entity.Album;
import com.video.music.slideshowmaker.libs.matisse.internal.entity.Item;
import com.video.music.slideshowmaker.screen.activities.SelectedPhotoActivity;
import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;
import com.video.slideshowmaker.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.media.filter.MediaFilter;
import events.EventDispatcher;
import model.PhotoSavedEvent;

@RunWith(RobolectricTestRunner.class)
public class MatisseActivityTest {

    /** The media store: images 1 and 3 in Camera, 2 in Downloads, newest first. */
    public static final class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes the caller's projection, while each row is given as id, bucket id
            // and bucket name. This assumes the picker asks for exactly those three columns in
            // that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[][] rows = {{3L, "10", "Camera"}, {2L, "20", "Downloads"}, {1L, "10", "Camera"}};
            for (Object[] row : rows) {
                // A selection that mentions BUCKET_ID is treated as a one-album query: only rows
                // whose bucket id equals the last argument pass. Any other query gets all three
                // rows. For example, last argument "10" yields image 3 then image 1.
                if (!selection.contains(MediaStore.Images.Media.BUCKET_ID) || row[1].equals(args[args.length - 1])) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private MatisseActivity picker;

    /** The picker as SelectedPhotoActivity configures and starts it. */
    @Before
    public void openPicker() {
        // "media" is MediaStore's authority, so the picker's MediaStore queries reach this
        // provider.
        Robolectric.setupContentProvider(Media.class, "media");
        SelectedPhotoActivity selected = Robolectric.buildActivity(SelectedPhotoActivity.class).setup().get();
        // The picker gets the exact intent SelectedPhotoActivity sent, so its settings are the
        // ones that screen sets.
        Intent intent = shadowOf(selected).getNextStartedActivityForResult().intent;
        picker = Robolectric.buildActivity(MatisseActivity.class, intent).setup().get();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Drains the main looper so pending list updates have run before the holder at that
        // position is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Builds the external-images Uri for a row id, the form the picker's items are compared
     * against.
     */
    private static Uri image(long id) {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    /**
     * Collects the selected Uris in the strip's order, which is the order they were picked.
     */
    private ArrayList<Uri> selection() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Item item : picker.selectedAdapter.items) {
            uris.add(item.uri);
        }
        return uris;
    }

    /** Opens an album by tapping its row, then taps the grid cells at the given positions. */
    private void pick(int album, int... cells) {
        row(picker.findViewById(R.id.matisseAlbums), album).itemView.performClick();
        for (int cell : cells) {
            row(picker.findViewById(R.id.matisseGrid), cell).itemView.performClick();
        }
    }

    @Test
    public void listsAlbumsFromTheMediaStore() {
        AlbumAdapter albums = picker.albumAdapter;
        // Three rows: "All photos" plus one for each of the two buckets.
        assertEquals(3, albums.getItemCount());
        String[] names = new String[3];
        for (int i = 0; i < 3; i++) {
            names[i] = albums.albums.get(i).getDisplayName(picker);
        }
        assertEquals(Arrays.asList("All photos", "Camera", "Downloads"), Arrays.asList(names));
        // Camera's cover is image 3, the first of its rows because the provider lists newest
        // first.
        assertEquals(image(3), albums.albums.get(1).coverUri);

        pick(1);
        assertEquals(2, picker.gridAdapter.getItemCount());
        // Opening Camera shows images 3 and 1, in that order.
        assertEquals(image(1), picker.gridAdapter.items.get(1).uri);
    }

    @Test
    public void selectsUpToTheLimitInOrder() {
        // The limit is set on the shared default holder, which the picker reads when checking a
        // selection.
        MediaFilter.DefaultHolder.instance.maxCount = 2;
        // In "All photos" the cells hold images 3, 2 and 1. Tapping cell 2 then cell 0 picks
        // images 1 and 3. The tap on cell 1 would make three, so image 2 is refused with a toast.
        pick(0, 2, 0, 1);
        assertEquals(Arrays.asList(image(1), image(3)), selection());
        assertEquals("You can select at most 2 photos", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = picker.findViewById(R.id.matisseGrid);
        // Cell 0 shows its place in the selection: image 3 was picked second. After image 1 is
        // deselected below, image 3 moves up and its label becomes "1".
        assertEquals("2", ((TextView) row(grid, 0).itemView.findViewById(R.id.mediaGridCheck)).getText().toString());

        row(grid, 2).itemView.performClick();
        assertEquals(Arrays.asList(image(3)), selection());
        assertEquals("1", ((TextView) row(grid, 0).itemView.findViewById(R.id.mediaGridCheck)).getText().toString());
    }

    @Test
    public void removeDropsTheItem() {
        // Picks images 3 and 2; removing strip row 0 drops image 3.
        pick(0, 0, 1);
        RecyclerView strip = picker.findViewById(R.id.matisseSelected);
        row(strip, 0).itemView.findViewById(R.id.itemImageEditableRemove).performClick();
        assertEquals(Arrays.asList(image(2)), selection());
        assertEquals(1, picker.selectedAdapter.getItemCount());
    }

    @Test
    public void editOpensEditorAndSavedPhotoReplacesItem() {
        pick(0, 0, 1);
        RecyclerView strip = picker.findViewById(R.id.matisseSelected);
        // Strip row 1 holds image 2. The editor gets that Uri as its data and the strip position
        // under "POSITION".
        row(strip, 1).itemView.findViewById(R.id.itemImageEditableEdit).performClick();
        Intent editor = shadowOf(picker).getNextStartedActivity();
        assertEquals(EditPhotoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(image(2), editor.getData());
        assertEquals(1, editor.getIntExtra("POSITION", -1));

        // A saved event with position 1 replaces the strip item at that index with the file Uri of
        // the saved path.
        EventDispatcher.getInstance().post(new PhotoSavedEvent("/sdcard/edited.jpg", 1));
        assertEquals(Arrays.asList(image(3), Uri.fromFile(new File("/sdcard/edited.jpg"))), selection());
    }

    @Test
    public void doneReturnsTheSelectedUris() {
        // Album 2 is Downloads, which holds only image 2.
        pick(2, 0);
        picker.findViewById(R.id.matisseDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(image(2)), shadowOf(picker).getResultIntent()
                .getParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION));
        assertTrue(picker.isFinishing());
    }
}
