/*
 * Each album row holder gets its own instance, which keeps the holder and album listener from
 * construction and reads the row's position only when the row is clicked.
 */
package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.video.music.slideshowmaker.libs.matisse.ui.AlbumAdapter;

import selection.AlbumSelectionHandler;

/**
 * Album row click: hands the row's current position to the album handler.
 */
public final class AlbumViewClickListener implements View.OnClickListener {

    private final AlbumAdapter.AlbumViewHolder holder;
    private final AlbumAdapter.AlbumClickListener listener;

    public AlbumViewClickListener(AlbumAdapter.AlbumViewHolder holder, AlbumAdapter.AlbumClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION means the holder is not bound to an item, so the tap is dropped; the
        // listener must implement AlbumSelectionHandler for the cast to succeed.
        if (position != RecyclerView.NO_POSITION) {
            ((AlbumSelectionHandler) listener).onAlbumSelected(position);
        }
    }
}
