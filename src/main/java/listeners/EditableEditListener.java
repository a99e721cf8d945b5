package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.video.music.slideshowmaker.libs.matisse.ui.EditableItemAdapter;
import com.video.music.slideshowmaker.libs.matisse.ui.EditableItemHost;

/**
 * Edit button of a selected item: asks the host to open the editor for the item at the holder's position.
 */
public final class EditableEditListener implements View.OnClickListener {

    private final EditableItemAdapter adapter;
    private final EditableItemAdapter.EditableViewHolder holder;

    public EditableEditListener(EditableItemAdapter adapter, EditableItemAdapter.EditableViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            ((EditableItemHost) adapter.listener).editItem(position);
        }
    }
}
