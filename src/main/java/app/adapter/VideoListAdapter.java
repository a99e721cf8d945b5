/*
 * Adapter over a list of files that it holds and changes in place. Rows are inflated from
 * item_video and filled by position. Taps go to the optional listener, which can be set or swapped
 * at any time because each click reads the field when it happens.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.video.slideshowmaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved videos: each row shows the file's thumbnail (when Glide can make one) and name,
 * and a "more" button.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

    /** Hears taps on a row and on its "more" button. */
    public interface VideoListener {
        void onItemClick(File file);

        void onMoreClick(File file);
    }

    /**
     * The very list passed to the constructor; setVideos clears and refills it, so the caller's
     * list changes with it.
     */
    public final ArrayList<File> videos;
    public VideoListener listener;

    public VideoListAdapter(ArrayList<File> videos) {
        this.videos = videos;
    }

    /** Replaces the listed files and redraws the list. */
    public void setVideos(List<File> files) {
        videos.clear();
        videos.addAll(files);
        // A full refresh with no item animations: every visible row is bound again.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are read.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The file is captured by both click listeners below, so a reused holder gets new
        // listeners for its new file each time it is bound.
        File file = videos.get(position);
        holder.name.setText(file.getName());
        // Glide loads asynchronously; loading into the same ImageView replaces that view's earlier
        // request, so a scrolled-away row does not show the old thumbnail.
        Glide.with(holder.thumbnail.getContext()).load(file).into(holder.thumbnail);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (listener != null) {
                    listener.onItemClick(file);
                }
            }
        });
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick(file);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView name;
        public final View more;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.img_video_thumbnail);
            name = itemView.findViewById(R.id.txt_video_name);
            more = itemView.findViewById(R.id.btn_video_more);
        }
    }
}
