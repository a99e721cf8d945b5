/*
 * Shows 27 love sticker drawables in a four-column grid and forwards a tapped cell's drawable id
 * to an outside StickerCallback. On each view creation, onCreateView inflates the shared layout,
 * builds a fresh list and sets a new StickerAdapter with this fragment as click listener. Taps
 * then arrive at onStickerSelected, which passes the id on only if the public listener field is
 * non-null. That listener must be a StickerPagerAdapter, because the call goes through a cast to
 * that class.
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

public class LoveStickerFragment extends Fragment implements StickerAdapter.OnStickerClickListener {
    /**
     * Assigned from outside, and until then taps are dropped. It must be a StickerPagerAdapter, or
     * the cast in onStickerSelected throws ClassCastException.
     */
    public StickerCallback listener;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.frm_sticker_recyclerview, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerSticker);
        // With four columns, the 27 stickers make six full rows (24 stickers) and a seventh row of
        // three.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Position follows list order row by row: index 26, the last sticker, is in row 6, column
        // 2, counting from zero.
        List<StickerItem> stickerList = new ArrayList<>();
        stickerList.add(new StickerItem(R.drawable.sicker_love01));
        stickerList.add(new StickerItem(R.drawable.sicker_love02));
        stickerList.add(new StickerItem(R.drawable.sicker_love03));
        stickerList.add(new StickerItem(R.drawable.sicker_love04));
        stickerList.add(new StickerItem(R.drawable.sicker_love05));
        stickerList.add(new StickerItem(R.drawable.sicker_love06));
        stickerList.add(new StickerItem(R.drawable.sicker_love07));
        stickerList.add(new StickerItem(R.drawable.sicker_love08));
        stickerList.add(new StickerItem(R.drawable.sicker_love09));
        stickerList.add(new StickerItem(R.drawable.sicker_love10));
        stickerList.add(new StickerItem(R.drawable.sicker_love11));
        stickerList.add(new StickerItem(R.drawable.sicker_love12));
        stickerList.add(new StickerItem(R.drawable.sicker_love13));
        stickerList.add(new StickerItem(R.drawable.sicker_love14));
        stickerList.add(new StickerItem(R.drawable.sicker_love15));
        stickerList.add(new StickerItem(R.drawable.sicker_love16));
        stickerList.add(new StickerItem(R.drawable.sicker_love17));
        stickerList.add(new StickerItem(R.drawable.sicker_love18));
        stickerList.add(new StickerItem(R.drawable.sicker_love19));
        stickerList.add(new StickerItem(R.drawable.sicker_love20));
        stickerList.add(new StickerItem(R.drawable.sicker_love21));
        stickerList.add(new StickerItem(R.drawable.sicker_love22));
        stickerList.add(new StickerItem(R.drawable.sicker_love23));
        stickerList.add(new StickerItem(R.drawable.sicker_love24));
        stickerList.add(new StickerItem(R.drawable.sicker_love25));
        stickerList.add(new StickerItem(R.drawable.sicker_love26));
        stickerList.add(new StickerItem(R.drawable.sicker_love27));
        // This fragment is the adapter's click listener, which is how a tap reaches
        // onStickerSelected.
        this.recyclerView.setAdapter(new StickerAdapter(stickerList, getActivity(), this));
        return view;
    }

    @Override
    public final void onStickerSelected(int drawableId) {
        // A single read into a local keeps the null check and the call on the same object.
        StickerCallback sticker = this.listener;
        if (sticker != null) {
            ((StickerPagerAdapter) sticker).onStickerSelected(drawableId);
        }
    }
}
