/*
 * Binds a list of sticker items to square image cells and reports the drawable id of a tapped cell
 * to one OnStickerClickListener. onCreateViewHolder inflates a cell, and its holder installs the
 * click handler. onBindViewHolder loads the item's drawable with Glide and, in highlighted mode,
 * paints the cell background white. The list, context and listener come from the constructor and
 * are shared by every holder, and only the constructor with the extra int turns highlighting on.
 */
package app.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.video.music.slideshowmaker.view.SquareImageView;
import com.video.slideshowmaker.R;

import java.util.List;

import app.model.StickerItem;

public final class StickerAdapter extends RecyclerView.Adapter {
    /**
     * Starts FALSE and is set TRUE only by the four-argument constructor. It is unboxed on every
     * bind.
     */
    public Boolean highlighted = Boolean.FALSE;
    public OnStickerClickListener listener;
    public Context context;
    public List<StickerItem> stickers;

    /**
     * Implemented by the sticker fragments in this package, which relay the id further.
     */
    public interface OnStickerClickListener {
        void onStickerSelected(int drawableId);
    }

    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        public SquareImageView image;
        public ConstraintLayout content;

        public StickerViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgSticker);
            content = view.findViewById(R.id.view_content);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    StickerViewHolder holder = StickerViewHolder.this;
                    StickerAdapter adapter = StickerAdapter.this;
                    // This sends the drawable id of the tapped item, not its position. The position
                    // is read at tap time, so it matches the item currently bound to this holder.
                    adapter.listener.onStickerSelected(adapter.stickers.get(holder.getAdapterPosition()).drawableId);
                }
            });
        }
    }

    @Override
    public final int getItemCount() {
        // The list must be non-null. The adapter keeps the caller's list itself rather than a
        // copy, so its size is read live on each call.
        return stickers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerViewHolder viewHolder = (StickerViewHolder) holder;
        // The background is only set, never cleared. This works because the flag is the same for
        // every holder of one adapter.
        if (highlighted) {
            viewHolder.content.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // The override asks Glide for a 250 by 250 pixel target rather than sizing the request to
        // the view.
        com.bumptech.glide.Glide.with(context).load(stickers.get(position).drawableId)
                .apply(new com.bumptech.glide.request.RequestOptions().override(250, 250)).into(viewHolder.image);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself; parent only
        // supplies the layout params.
        return new StickerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false));
    }

    public StickerAdapter(List<StickerItem> stickers, FragmentActivity activity, OnStickerClickListener listener) {
        this.stickers = stickers;
        // The activity is stored as the Context used for color resources and for Glide.
        this.context = activity;
        this.listener = listener;
    }

    // The extra int only selects the highlighted variant; its value is not used.
    public StickerAdapter(List<StickerItem> stickers, FragmentActivity activity, OnStickerClickListener listener, int marker) {
        this.stickers = stickers;
        this.context = activity;
        this.listener = listener;
        this.highlighted = Boolean.TRUE;
    }
}
