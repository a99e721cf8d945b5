/*
 * Builds a four-column grid of 22 birth sticker drawables and relays the drawable id of a tapped
 * cell to the StickerCallback held in listener. onCreateView inflates the layout and builds the
 * list. It hands the list to a StickerAdapter with this fragment as click listener. The adapter
 * then calls onStickerSelected, which passes the id on. listener is a public field assigned from
 * outside, so taps are delivered only once it has been set.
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
import java.util.List;

import app.callback.StickerCallback;
import app.model.StickerItem;

public class BirthStickerFragment extends Fragment implements StickerAdapter.OnStickerClickListener {
    /**
     * Null until assigned from outside, and taps are dropped while it is null. It must hold a
     * StickerPagerAdapter, because onStickerSelected casts to that class and any other
     * StickerCallback would throw ClassCastException.
     */
    public StickerCallback listener;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frm_sticker_recyclerview, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerSticker);
        // With four columns, the 22 stickers fill five full rows and a sixth row of two.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // List order is grid order, row by row: index 5 (birth06) lands in row 1, column 1,
        // counting from zero.
        List<StickerItem> stickerList = new ArrayList<>();
        stickerList.add(new StickerItem(R.drawable.birth01));
        stickerList.add(new StickerItem(R.drawable.birth02));
        stickerList.add(new StickerItem(R.drawable.birth03));
        stickerList.add(new StickerItem(R.drawable.birth04));
        stickerList.add(new StickerItem(R.drawable.birth05));
        stickerList.add(new StickerItem(R.drawable.birth06));
        stickerList.add(new StickerItem(R.drawable.birth07));
        stickerList.add(new StickerItem(R.drawable.birth08));
        stickerList.add(new StickerItem(R.drawable.birth09));
        stickerList.add(new StickerItem(R.drawable.birth10));
        stickerList.add(new StickerItem(R.drawable.birth11));
        stickerList.add(new StickerItem(R.drawable.birth12));
        stickerList.add(new StickerItem(R.drawable.birth13));
        stickerList.add(new StickerItem(R.drawable.birth14));
        stickerList.add(new StickerItem(R.drawable.birth15));
        stickerList.add(new StickerItem(R.drawable.birth16));
        stickerList.add(new StickerItem(R.drawable.birth17));
        stickerList.add(new StickerItem(R.drawable.birth18));
        stickerList.add(new StickerItem(R.drawable.birth19));
        stickerList.add(new StickerItem(R.drawable.birth20));
        stickerList.add(new StickerItem(R.drawable.birth21));
        stickerList.add(new StickerItem(R.drawable.birth22));
        this.recyclerView.setAdapter(new StickerAdapter(stickerList, getActivity(), this));
        return view;
    }

    @Override
    public final void onStickerSelected(int drawableId) {
        // The field is read once into a local so that the null check and the call use the same
        // reference.
        StickerCallback sticker = this.listener;
        if (sticker != null) {
            ((StickerPagerAdapter) sticker).onStickerSelected(drawableId);
        }
    }
}
