/*
 * Lists the items chosen for editing as thumbnails, each with an edit control and a remove
 * control. The constructor copies the given items into the adapter's own list, which then backs
 * the count and the binding. Click handlers for both controls are set up once per holder when it
 * is created and get the adapter and that holder. Binding only loads the item's Uri into the
 * thumbnail through Glide.
 */
package com.video.music.slideshowmaker.libs.matisse.ui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.video.music.slideshowmaker.libs.matisse.internal.entity.Item;
import com.video.slideshowmaker.R;

import java.util.ArrayList;
import java.util.List;

import listeners.EditableEditListener;
import listeners.EditableRemoveListener;

public final class EditableItemAdapter extends RecyclerView.Adapter {
    public ArrayList<Item> items;
    public ItemActionListener listener;
    public static final class EditableViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public View remove;
        public View edit;
        public EditableViewHolder(@NonNull View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.itemImageEditableImage);
            edit = itemView.findViewById(R.id.itemImageEditableEdit);
            remove = itemView.findViewById(R.id.itemImageEditableRemove);
        }
    }
    public EditableItemAdapter(List<Item> items, EditableItemHost listener) {
        // Copying into a new ArrayList means later changes to the caller's list do not alter this
        // adapter's list. A null argument gives an empty adapter rather than a failure.
        this.items = new ArrayList<>();
        if(items != null) {
            this.items.addAll(items);
        }
        // An EditableItemHost is stored as an ItemActionListener, so the host type has to
        // implement that interface.
        this.listener = listener;


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_editable, parent, false);
        EditableViewHolder holder = new EditableViewHolder(view);
        // Both handlers are created once per holder and receive the holder itself, not a position,
        // because one holder is rebound to different positions as the list scrolls.
        holder.remove.setOnClickListener(new EditableRemoveListener( this,holder));
        holder.edit.setOnClickListener(new EditableEditListener( this,holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EditableViewHolder editableViewHolder = (EditableViewHolder)holder;

        // The position is an index into the adapter's own copy, so it matches the items as they
        // were copied or later changed in that list.
        Item item = items.get(position);
        // Drawable request for the item's image
        RequestManager requestManager = Glide.with(editableViewHolder.thumb.getContext());
        Uri uri = item.uri;
        RequestBuilder<Drawable> request = requestManager.load(uri);
        request.into(editableViewHolder.thumb);
    }

    /**
     * Declares no methods; it is only the type under which the host is kept.
     */
    public interface ItemActionListener {
    }
}
