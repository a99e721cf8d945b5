/*
 * Shows the device's media albums in a RecyclerView, each row with a display name and a cover
 * thumbnail. The constructor reads every row of a cursor into Album objects once, so the list is
 * fixed before any binding happens. Each view holder is built with the shared click listener,
 * which it wraps in an AlbumViewClickListener together with the holder itself. Binding reads the
 * album at the given position and loads its cover through Glide at a fixed size.
 */
package com.video.music.slideshowmaker.libs.matisse.ui;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.video.music.slideshowmaker.libs.matisse.internal.entity.Album;
import com.video.slideshowmaker.R;

import java.util.ArrayList;

import listeners.AlbumViewClickListener;

import selection.AlbumSelectionHandler;

import com.bumptech.glide.request.RequestOptions;

public final class AlbumAdapter extends RecyclerView.Adapter {
    /**
     * Filled only in the constructor, so getItemCount stays the number of cursor rows read at that
     * time.
     */
    public ArrayList<Album> albums = new ArrayList<>();
    public AlbumClickListener listener;
    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView name;
        public AlbumViewHolder(@androidx.annotation.NonNull View itemView, AlbumClickListener listener) {
            super(itemView);
            thumb = itemView.findViewById(R.id.itemImageAlbumThumb);
            name = itemView.findViewById(R.id.itemImageAlbumName);
            // The click handler is attached once, when the holder is created, not on each bind; it
            // is given the holder and the shared listener rather than a fixed album.
            itemView.setOnClickListener(new AlbumViewClickListener( this,listener));
        }
    }
    /**
     * An empty cursor makes moveToFirst return false, so the list stays empty. Otherwise every row
     * from the first to the last becomes one Album, and the cursor is left past its last row.
     */
    public AlbumAdapter(@androidx.annotation.NonNull  Cursor cursor, AlbumSelectionHandler listener) {
        if(cursor.moveToFirst()){
            do{
                Album album = Album.valueOf(cursor);
                albums.add(album);
            }while(cursor.moveToNext());
        }
        // An AlbumSelectionHandler is stored in an AlbumClickListener field, so the handler type
        // has to implement that interface.
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_album, parent, false);
        AlbumViewHolder holder = new AlbumViewHolder(view, listener);

        return holder;
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder)holder;

        Album album = albums.get(position);
        Context context = albumViewHolder.itemView.getContext();
        albumViewHolder.name.setText(album.getDisplayName(context));

        // Drawable request for the album cover, resized to 250x250
        RequestManager requestManager = Glide.with(context);
        Uri coverUri = album.coverUri;
        RequestBuilder<Drawable> request = requestManager.load(coverUri);
        // The override decodes each cover at 250 by 250 pixels, whatever size the ImageView has.
        request.apply(new RequestOptions().override(250,250))
                .into(albumViewHolder.thumb);
    }



    /**
     * Declares no methods; it serves only as the type under which the handler is stored and passed
     * to each holder.
     */
    public interface AlbumClickListener {
    }
}
