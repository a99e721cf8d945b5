/*
 * Fills a four-column grid with 24 fun sticker drawables and relays the drawable id of a tapped
 * cell to an outside StickerCallback. onCreateView inflates the layout, builds the list and
 * attaches a StickerAdapter whose click listener is this fragment, so taps return to
 * onStickerSelected. The relay happens only when the public listener field has been assigned. That
 * listener must be a StickerPagerAdapter, because the call casts to it.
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

public class FunStickerFragment extends Fragment implements StickerAdapter.OnStickerClickListener {
    /**
     * Null until set from outside, and while it is null, taps are ignored.
     */
    public StickerCallback listener;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frm_sticker_recyclerview, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerSticker);
        // Four columns split the 24 stickers into exactly six full rows, with no partial last row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Cells fill row by row in list order: fun24, at index 23, ends up in row 5, column 3,
        // counting from zero.
        List<StickerItem> stickerList = new ArrayList<>();
        stickerList.add(new StickerItem(R.drawable.fun01));
        stickerList.add(new StickerItem(R.drawable.fun02));
        stickerList.add(new StickerItem(R.drawable.fun03));
        stickerList.add(new StickerItem(R.drawable.fun04));
        stickerList.add(new StickerItem(R.drawable.fun05));
        stickerList.add(new StickerItem(R.drawable.fun06));
        stickerList.add(new StickerItem(R.drawable.fun07));
        stickerList.add(new StickerItem(R.drawable.fun08));
        stickerList.add(new StickerItem(R.drawable.fun09));
        stickerList.add(new StickerItem(R.drawable.fun10));
        stickerList.add(new StickerItem(R.drawable.fun11));
        stickerList.add(new StickerItem(R.drawable.fun12));
        stickerList.add(new StickerItem(R.drawable.fun13));
        stickerList.add(new StickerItem(R.drawable.fun14));
        stickerList.add(new StickerItem(R.drawable.fun15));
        stickerList.add(new StickerItem(R.drawable.fun16));
        stickerList.add(new StickerItem(R.drawable.fun17));
        stickerList.add(new StickerItem(R.drawable.fun18));
        stickerList.add(new StickerItem(R.drawable.fun19));
        stickerList.add(new StickerItem(R.drawable.fun20));
        stickerList.add(new StickerItem(R.drawable.fun21));
        stickerList.add(new StickerItem(R.drawable.fun22));
        stickerList.add(new StickerItem(R.drawable.fun23));
        stickerList.add(new StickerItem(R.drawable.fun24));
        this.recyclerView.setAdapter(new StickerAdapter(stickerList, getActivity(), this));
        return view;
    }

    @Override
    public final void onStickerSelected(int drawableId) {
        // Taken into a local once, so the null check and the call use the same reference.
        StickerCallback sticker = this.listener;
        if (sticker != null) {
            ((StickerPagerAdapter) sticker).onStickerSelected(drawableId);
        }
    }
}
