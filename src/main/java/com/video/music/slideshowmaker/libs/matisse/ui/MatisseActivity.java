/*
 * Runs an image picker that reads image rows from MediaStore, groups them into albums, fills a
 * grid with the tapped album's images, and keeps an ordered selection shown in a horizontal strip.
 * Grid taps, strip remove buttons and editor save events all change the one list `selected`, which
 * is also the strip adapter's backing list. Each change is followed by a notify call on the strip
 * adapter and by selectionChanged, which rebinds the grid's numbers and updates the Done button.
 * Done returns the selected Uris in order, and the activity registers with EventDispatcher in
 * onCreate and unregisters in onDestroy.
 */
package com.video.music.slideshowmaker.libs.matisse.ui;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.music.slideshowmaker.libs.matisse.internal.entity.Album;
import com.video.music.slideshowmaker.libs.matisse.internal.entity.Item;
import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;
import com.video.slideshowmaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.media.filter.MediaFilter;
import app.mime.MimeType;
import events.EventDispatcher;
import model.PhotoSavedEvent;
import selection.AlbumSelectionHandler;

/**
 * The photo picker: the device's image albums, the tapped album's images in a grid, and a strip of
 * the selected images with remove and edit. Done returns the selected Uris as the result.
 * Reads its options from MediaFilter.DefaultHolder.instance.
 */
public final class MatisseActivity extends AppCompatActivity
        implements AlbumSelectionHandler, EditableItemHost, EventDispatcher.Listener {

    /** Result extra: ArrayList of the selected image Uris, in selection order. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    /**
     * Read once when the activity is constructed, so later changes to the holder's instance do not
     * reach an activity that already exists.
     */
    private final MediaFilter spec = MediaFilter.DefaultHolder.instance;
    public AlbumAdapter albumAdapter;
    public final GridAdapter gridAdapter = new GridAdapter();
    public EditableItemAdapter selectedAdapter;
    /** The selection, in order; it is the strip adapter's own list. */
    private ArrayList<Item> selected;
    private RecyclerView albumList;
    private RecyclerView grid;
    private TextView title;
    private TextView done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and before the layout is inflated, so both
        // use it. A zero id keeps the manifest theme.
        if (spec.themeResId != 0) {
            setTheme(spec.themeResId);
        }
        super.onCreate(savedInstanceState);
        setRequestedOrientation(spec.orientation);
        setContentView(R.layout.act_matisse);
        title = findViewById(R.id.matisseTitle);
        done = findViewById(R.id.matisseDone);
        albumList = findViewById(R.id.matisseAlbums);
        grid = findViewById(R.id.matisseGrid);
        RecyclerView strip = findViewById(R.id.matisseSelected);

        // The cursor is closed as soon as the adapter is built. Later album taps read
        // albumAdapter.albums, not this cursor.
        Cursor albums = queryAlbums();
        albumAdapter = new AlbumAdapter(albums, this);
        albums.close();
        albumList.setLayoutManager(new LinearLayoutManager(this));
        albumList.setAdapter(albumAdapter);

        grid.setLayoutManager(new GridLayoutManager(this, spec.gridSize));
        // Each cell gets an equal share of the screen width, for example 1080 px / 3 columns = 360
        // px. This is set before setAdapter so the first cells are created at that size. gridSize
        // must be non-zero.
        gridAdapter.cellSize = getResources().getDisplayMetrics().widthPixels / spec.gridSize;
        grid.setAdapter(gridAdapter);

        selectedAdapter = new EditableItemAdapter(null, this);
        // Aliases the adapter's own list. Every later change to `selected` has to be followed by a
        // notify call on selectedAdapter, or the strip shows stale rows.
        selected = selectedAdapter.items;
        strip.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        strip.setAdapter(selectedAdapter);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        // The selection starts empty, so Done starts disabled and shows a count of 0.
        updateDone();
        EventDispatcher.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        EventDispatcher.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While an album's grid is shown, Back returns to the album list instead of leaving the
        // picker.
        if (grid.getVisibility() == View.VISIBLE) {
            showAlbums();
        } else {
            super.onBackPressed();
        }
    }

    /** Image rows of the spec's mime types, newest first, optionally of one bucket; null if none. */
    private Cursor queryImages(String bucketId) {
        StringBuilder selection = new StringBuilder(MediaStore.Images.Media.MIME_TYPE + " IN (");
        List<String> args = new ArrayList<>();
        for (MimeType type : spec.mediaTypes) {
            // Adds one placeholder per mime type, for example two types give "IN (?,?)". The type
            // names travel as arguments, not as SQL text.
            selection.append(args.isEmpty() ? "?" : ",?");
            args.add(type.mimeTypeName);
        }
        selection.append(")");
        // A null bucketId means all albums, which is how both the album query and the all-images
        // album call this.
        if (bucketId != null) {
            selection.append(" AND " + MediaStore.Images.Media.BUCKET_ID + "=?");
            args.add(bucketId);
        }
        return getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                selection.toString(), args.toArray(new String[0]),
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
    }

    /** One row per bucket, after an all-images row, each with its newest image as cover. */
    private Cursor queryAlbums() {
        MatrixCursor albums = new MatrixCursor(new String[]{Album.COLUMN_BUCKET_ID,
                Album.COLUMN_BUCKET_DISPLAY_NAME, Album.COLUMN_URI});
        // Images arrive newest first, so the first image seen for each bucket is that bucket's
        // newest image and becomes its cover.
        Cursor images = queryImages(null);
        if (images == null) {
            return albums;
        }
        LinkedHashMap<String, Object[]> buckets = new LinkedHashMap<>();
        while (images.moveToNext()) {
            String uri = imageUri(images).toString();
            // The all-images row is added only when the first image arrives, so with no images the
            // cursor stays empty and has no all-images row either.
            if (albums.getCount() == 0) {
                albums.addRow(new Object[]{Album.ALBUM_ID_ALL, null, uri});
            }
            String bucketId = images.getString(images.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
            // The LinkedHashMap keeps buckets in order of their newest image. For example, A in X,
            // then B in Y, then C in X gives the rows all (cover A), X (cover A), Y (cover B).
            if (!buckets.containsKey(bucketId)) {
                buckets.put(bucketId, new Object[]{bucketId, images.getString(
                        images.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)), uri});
            }
        }
        images.close();
        for (Object[] row : buckets.values()) {
            albums.addRow(row);
        }
        return albums;
    }

    /**
     * Builds a content Uri by appending the row's _ID to the external images Uri.
     */
    private static Uri imageUri(Cursor images) {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                images.getLong(images.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
    }

    /** Album tap: shows that album's images in the grid. */
    @Override
    public void onAlbumSelected(int position) {
        Album album = albumAdapter.albums.get(position);
        // The grid's items are replaced, not appended to, so earlier albums do not mix in. A null
        // cursor leaves the grid empty.
        gridAdapter.items.clear();
        Cursor images = queryImages(album.isAll() ? null : album.id);
        if (images != null) {
            while (images.moveToNext()) {
                gridAdapter.items.add(new Item(imageUri(images)));
            }
            images.close();
        }
        gridAdapter.notifyDataSetChanged();
        title.setText(album.getDisplayName(this));
        albumList.setVisibility(View.GONE);
        grid.setVisibility(View.VISIBLE);
    }

    private void showAlbums() {
        title.setText(R.string.picker_albums);
        grid.setVisibility(View.GONE);
        albumList.setVisibility(View.VISIBLE);
    }

    /**
     * Matches by Uri with a linear scan and returns -1 when the Uri is absent. The grid calls it
     * for every bound cell.
     */
    private int indexOfSelected(Uri uri) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).uri.equals(uri)) {
                return i;
            }
        }
        return -1;
    }

    /** Grid tap: unselects a selected image, otherwise selects it unless the limit is reached. */
    public void onGridItemClick(int position) {
        Item item = gridAdapter.items.get(position);
        int index = indexOfSelected(item.uri);
        // A tap on an image that is already selected always removes it, even at the limit. Only a
        // new selection is refused once maxCount is reached, and that path returns before
        // selectionChanged because nothing changed.
        if (index >= 0) {
            selected.remove(index);
            selectedAdapter.notifyItemRemoved(index);
        } else if (selected.size() >= spec.maxCount) {
            Toast.makeText(this, getString(R.string.picker_max_selectable, spec.maxCount), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(item);
            selectedAdapter.notifyItemInserted(selected.size() - 1);
        }
        selectionChanged();
    }

    @Override
    public void removeItem(int position) {
        // The position comes from the strip, which shows `selected` directly, so the two indices
        // match.
        selected.remove(position);
        selectedAdapter.notifyItemRemoved(position);
        selectionChanged();
    }

    @Override
    public void editItem(int position) {
        Intent intent = new Intent(this, EditPhotoActivity.class);
        intent.setData(selected.get(position).uri);
        // The editor reports this position back in PhotoSavedEvent, which lets onEvent find which
        // entry to replace. An editor opened without a position saves through a different
        // listener.
        intent.putExtra(EditPhotoActivity.EXTRA_POSITION, position);
        startActivity(intent);
    }

    /** The editor saved a photo: the saved file takes the place of the item it was opened for. */
    @Override
    public void onEvent(Object event) {
        if (!(event instanceof PhotoSavedEvent)) {
            return;
        }
        PhotoSavedEvent saved = (PhotoSavedEvent) event;
        // Positions past the end of the list are ignored, so an event for an entry removed from
        // the end changes nothing.
        if (saved.position < selected.size()) {
            // The saved file replaces the entry at the same position, which keeps the selection
            // order and count unchanged.
            selected.set(saved.position, new Item(Uri.fromFile(new File(saved.path))));
            selectedAdapter.notifyItemChanged(saved.position);
            selectionChanged();
        }
    }

    private void selectionChanged() {
        // Selection numbers shift when an item leaves, so every cell is rebound.
        gridAdapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        done.setText(getString(R.string.picker_done, selected.size()));
        // Done is disabled while the selection is empty, so finishWithSelection only returns a
        // non-empty list.
        done.setEnabled(!selected.isEmpty());
    }

    private void finishWithSelection() {
        // Copies only the Uris, in selection order, into the ArrayList the result extra needs.
        ArrayList<Uri> uris = new ArrayList<>();
        for (Item item : selected) {
            uris.add(item.uri);
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris));
        finish();
    }

    /** The album's images as square cells, marked with their selection number (or a tick). */
    public final class GridAdapter extends RecyclerView.Adapter<GridAdapter.CellHolder> {
        public final ArrayList<Item> items = new ArrayList<>();
        /**
         * Set by onCreate before any cell is created. It gives the cell height and the thumbnail
         * size.
         */
        int cellSize;

        final class CellHolder extends RecyclerView.ViewHolder {
            final ImageView thumb;
            final TextView check;

            CellHolder(View itemView) {
                super(itemView);
                thumb = itemView.findViewById(R.id.mediaGridThumb);
                check = itemView.findViewById(R.id.mediaGridCheck);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position can be NO_POSITION while the adapter is being updated, and
                        // such taps are ignored.
                        int position = getBindingAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            onGridItemClick(position);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_grid, parent, false);
            // Fixing the height to cellSize, which matches the column width, makes each cell
            // square.
            view.getLayoutParams().height = cellSize;
            return new CellHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CellHolder holder, int position) {
            Item item = items.get(position);
            // Requests a thumbnail smaller than the cell by the spec's scale, for example 360 ×
            // 0.5 = 180 px, with a plain colour shown until the image loads.
            spec.imageLoader.loadThumbnail(MatisseActivity.this, (int) (cellSize * spec.thumbnailScale),
                    new ColorDrawable(0xFF424242), holder.thumb, item.uri);
            int index = indexOfSelected(item.uri);
            // With multiSelect the cell shows its 1-based place in the selection, so index 0 shows
            // "1". Otherwise it shows a tick.
            holder.check.setText(index < 0 ? "" : spec.multiSelect ? String.valueOf(index + 1) : "\u2713");
            // INVISIBLE rather than GONE keeps the mark's space in the layout, so cells do not
            // shift when selected.
            holder.check.setVisibility(index < 0 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
