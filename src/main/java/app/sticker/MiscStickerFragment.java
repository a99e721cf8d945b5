/*
 * Shows a four-column grid of four fixed sticker drawables and passes the drawable id of a tapped
 * sticker on to its listener. onCreateView builds the item list and hands it to a StickerAdapter
 * with this fragment as the click listener. The adapter then calls onStickerSelected, which
 * forwards the id only when listener has been set.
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

public class MiscStickerFragment extends Fragment implements StickerAdapter.OnStickerClickListener {
    /**
     * Not assigned in this class; while it is null, taps are ignored.
     */
    public StickerCallback listener;
    public RecyclerView recycler;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.frm_sticker_recyclerview, container, false);
        recycler = view.findViewById(R.id.recyclerSticker);
        // Four spans per row, so the four stickers fill exactly one row.
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ArrayList<StickerItem> arrayList = new ArrayList<>();
        arrayList.add(new StickerItem(R.drawable.ho01));
        arrayList.add(new StickerItem(R.drawable.ho02));
        arrayList.add(new StickerItem(R.drawable.ho03));
        arrayList.add(new StickerItem(R.drawable.ho04));
        // Passing this makes a tap in the adapter land in onStickerSelected below.
        recycler.setAdapter(new StickerAdapter(arrayList, getActivity(), this));
        return view;
    }

    @Override
    public final void onStickerSelected(int drawableId) {
        // Read once into a local so the null check and the call use the same reference. The object
        // must be a StickerPagerAdapter, or the cast throws ClassCastException.
        StickerCallback stickerCallback = listener;
        if (stickerCallback != null) {
            ((StickerPagerAdapter) stickerCallback).onStickerSelected(drawableId);
        }
    }
}
