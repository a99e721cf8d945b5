/*
 * Shows a seven-column grid of emoji and adds the tapped one as a sticker in the editor. The
 * adapter decodes the first 396 entries of PhotoEditor.emojiCodes into strings once, in its
 * constructor, and holders read that list on bind and on click. A tap first checks the editor's
 * item count, then builds a sticker view with visible close, align and zoom controls, sets a
 * delayed runnable for them, wires touch handling and adds the view. The listener must be set and
 * must be an EditPhotoActivity, because the click handler casts it.
 */
package ui.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;
import com.video.music.slideshowmaker.textonphoto.utils.photoeditor.PhotoEditor;
import com.video.music.slideshowmaker.textonphoto.utils.photoeditor.PhotoEditorTouchListener;
import com.video.music.slideshowmaker.textonphoto.utils.photoeditor.ViewGestureListener;
import com.video.slideshowmaker.R;

import java.util.ArrayList;

import editor.StickerTag;
import sticker.HideControlsRunnable;

public class EmojiFragment extends Fragment {
    public RecyclerView emojiList;
    /**
     * While null, taps on emoji are ignored; otherwise it is cast to EditPhotoActivity.
     */
    public OnEmojiSelectedListener listener;

    public final class EmojiAdapter extends RecyclerView.Adapter {
        public ArrayList<String> emojis;

        public final class EmojiViewHolder extends RecyclerView.ViewHolder {
            public TextView emojiText;

            public EmojiViewHolder(View itemView) {
                super(itemView);
                emojiText = (TextView) itemView.findViewById(R.id.txtEmoji);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        OnEmojiSelectedListener emojiListener = listener;
                        if (emojiListener != null) {
                            ArrayList<String> items = emojis;
                            // The holder's current layout position indexes the same list the
                            // adapter binds from.
                            String emoji = items.get(getLayoutPosition());
                            EditPhotoActivity editor = (EditPhotoActivity)emojiListener;
                            // At most six items are allowed. PhotoEditor.addView raises the count
                            // through the editor's onItemCountChanged.
                            if (editor.itemCount < 6) {
                                PhotoEditor photoEditor = editor.photoEditor;
                                // Brush drawing mode is switched off before the sticker view is
                                // created.
                                photoEditor.brushDrawingView.setBrushDrawingMode(false);
                                View root = photoEditor.createView(StickerTag.EMOJI);
                                TextView text = (TextView)root.findViewById(R.id.tvPhotoEditorText);
                                FrameLayout border = (FrameLayout)root.findViewById(R.id.frmBorder);
                                View remove = root.findViewById(R.id.imgPhotoEditorClose);
                                View edit = root.findViewById(R.id.imgPhotoEditorAlign);
                                View zoom = root.findViewById(R.id.imgPhotoEditorZoom);
                                // The same runnable is posted below and also handed to the gesture
                                // listener.
                                HideControlsRunnable handler = new HideControlsRunnable(remove, edit, zoom, border);
                                // The close, align and zoom controls show on a new sticker.
                                remove.setVisibility(View.VISIBLE);
                                edit.setVisibility(View.VISIBLE);
                                zoom.setVisibility(View.VISIBLE);

                                border.setBackgroundResource(R.drawable.rounded_border_tv);
                                // Posted on the editor's main handler to run 2500 ms (2.5 s) after
                                // the sticker is created.
                                photoEditor.mainHandler.postDelayed(handler, 2500L);
                                text.setTextSize(56.0f);
                                text.setText(emoji);
                                PhotoEditorTouchListener touch = photoEditor.newTouchListener();
                                // This local listener shadows the fragment's listener field within
                                // this block.
                                ViewGestureListener listener = new ViewGestureListener(photoEditor, remove, edit, zoom, border, handler);
                                touch.listener = listener;
                                root.setOnTouchListener(touch);
                                photoEditor.addView(root);
                            } else {
                                // Shown instead of adding a sticker once six or more items exist.
                                Toast.makeText(editor, R.string.max_item, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        }

        public EmojiAdapter() {
            ArrayList<String> emojis = new ArrayList<>();
            String emojisArr[] = PhotoEditor.emojiCodes;
            // The fixed bound assumes emojiCodes holds at least 396 entries; only those are shown.
            for (int i = 0; i < 396; i++) {
                String unicode = emojisArr[i];
                // A code that fails to parse leaves an empty entry, so list positions still match
                // indices into emojiCodes.
                String emoji = "";
                try {
                    // hex code point after a two-character prefix
                    int code = Integer.parseInt(unicode.substring(2), 16);
                    // Code points above 0xFFFF, e.g. 0x1F600 (128512), become a two-char surrogate
                    // pair.
                    emoji = new String(Character.toChars(code));
                } catch (NumberFormatException e) {
                }
                emojis.add(emoji);
            }
            this.emojis = emojis;
        }

        @Override
        public final int getItemCount() {
            return this.emojis.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            EmojiViewHolder emojiHolder = (EmojiViewHolder)holder;
            emojiHolder.emojiText.setText(this.emojis.get(position));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoji, parent, false);
            // The click listener is attached once per created holder, not on every bind, and reads
            // the position at click time.
            return new EmojiViewHolder(root);
        }
    }

    /**
     * Declares no methods; implementers are cast straight to EditPhotoActivity.
     */
    public interface OnEmojiSelectedListener {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frm_image_emoji, container, false);
        emojiList = (RecyclerView)root.findViewById(R.id.recyclerEmoji);
        // Seven emoji per row.
        emojiList.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        emojiList.setAdapter(new EmojiAdapter());
        return root;
    }
}
