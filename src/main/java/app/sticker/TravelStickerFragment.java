/*
 * Shows a four-column grid of thirteen fixed sticker drawables and passes the drawable id of a
 * tapped sticker on to its listener. onCreateView builds the list in a fixed order and hands it,
 * with this fragment as click listener, to a StickerAdapter. The adapter calls onStickerSelected,
 * which forwards the id only when listener has been set.
 */
package app.sticker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.slideshowmaker.R;

import java.util.ArrayList;

import app.callback.StickerCallback;
import app.model.StickerItem;

public class TravelStickerFragment extends Fragment implements StickerAdapter.OnStickerClickListener {
    /**
     * Not assigned in this class; while it is null, taps are dropped.
     */
    public StickerCallback listener;
    public RecyclerView recycler;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.frm_sticker_recyclerview, container, false);
        recycler = view.findViewById(R.id.recyclerSticker);
        // Four spans per row, so thirteen stickers make three full rows and a single sticker on
        // the fourth.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Item order here is the display order, left to right and top to bottom.
        ArrayList<StickerItem> arrayList = new ArrayList<>();
        arrayList.add(new StickerItem(R.drawable.sticker_travel01));
        arrayList.add(new StickerItem(R.drawable.sticker_travel02));
        arrayList.add(new StickerItem(R.drawable.sticker_travel03));
        arrayList.add(new StickerItem(R.drawable.sticker_travel04));
        arrayList.add(new StickerItem(R.drawable.sticker_travel05));
        arrayList.add(new StickerItem(R.drawable.sticker_travel06));
        arrayList.add(new StickerItem(R.drawable.sticker_travel07));
        arrayList.add(new StickerItem(R.drawable.sticker_travel08));
        arrayList.add(new StickerItem(R.drawable.sticker_travel09));
        arrayList.add(new StickerItem(R.drawable.sticker_travel10));
        arrayList.add(new StickerItem(R.drawable.sticker_travel11));
        arrayList.add(new StickerItem(R.drawable.sticker_travel12));
        arrayList.add(new StickerItem(R.drawable.sticker_travel13));
        // Passing this routes taps from the adapter to onStickerSelected below.
        recycler.setAdapter(new StickerAdapter(arrayList, getActivity(), this));
        return view;
    }

    @Override
    public final void onStickerSelected(int drawableId) {
        // Copied to a local so the null check and the call use the same reference. The object must
        // be a StickerPagerAdapter, or the cast throws ClassCastException.
        StickerCallback stickerCallback = listener;
        if (stickerCallback != null) {
            ((StickerPagerAdapter) stickerCallback).onStickerSelected(drawableId);
        }
    }
}
