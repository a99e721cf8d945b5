/*
 * Builds a four-column grid of four overlay drawables inside the sticker page layout, reusing
 * StickerAdapter, and forwards the tapped drawable id to the pager's listener.
 * OverlaysPagerAdapter sets the listener field after it creates the page.
 */
package overlays;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.slideshowmaker.R;

import java.util.ArrayList;

import app.model.StickerItem;
import app.sticker.StickerAdapter;

/**
 * Grid of overlay images, laid out like a sticker page; a tap hands the overlay to the listener.
 */
public class OverlayPageFragment extends Fragment implements StickerAdapter.OnStickerClickListener {
    /**
     * Null until the pager sets it; onStickerSelected skips the call while it is null.
     */
    public OverlaysPagerAdapter.Listener listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frm_sticker_recyclerview, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerSticker);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ArrayList<StickerItem> overlays = new ArrayList<>();
        overlays.add(new StickerItem(R.drawable.overlay01));
        overlays.add(new StickerItem(R.drawable.overlay02));
        overlays.add(new StickerItem(R.drawable.overlay03));
        overlays.add(new StickerItem(R.drawable.overlay04));
        // The fragment itself is the adapter's click listener, so taps arrive in
        // onStickerSelected.
        recyclerView.setAdapter(new StickerAdapter(overlays, getActivity(), this));
        return view;
    }

    @Override
    public final void onStickerSelected(int drawableId) {
        if (listener != null) {
            listener.onOverlayPicked(drawableId);
        }
    }
}
