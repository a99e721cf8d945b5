package app.editor.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.fragment.FontPickerFragment;

import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;
import com.video.slideshowmaker.R;

import java.util.ArrayList;

/**
 * Font grid: each cell shows a font's name in that font (assets/font/&lt;file&gt;); a tap puts the
 * font on the edited text.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {

    /**
     * Marks the fragment that hosts the grid; the adapter casts it to FontPickerFragment to reach
     * its callback.
     */
    public interface OnFontClickListener {
    }

    private final Activity activity;
    private final OnFontClickListener listener;
    private final ArrayList fonts;

    public FontAdapter(Activity activity, OnFontClickListener listener, ArrayList fonts) {
        this.activity = activity;
        this.listener = listener;
        this.fonts = fonts;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontHolder(LayoutInflater.from(activity).inflate(R.layout.item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        String file = (String) fonts.get(position);
        // The name without its extension, e.g. "BreeSerif.otf" shows as "BreeSerif".
        holder.fontName.setText(file.substring(0, file.lastIndexOf('.')));
        holder.fontName.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/" + file));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public class FontHolder extends RecyclerView.ViewHolder {
        public final TextView fontName;

        public FontHolder(View itemView) {
            super(itemView);
            fontName = (TextView) itemView;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FontPickerFragment fragment = (FontPickerFragment) listener;
                    // Ignored while the fragment has no editor attached, like the other tools.
                    if (fragment.callback != null) {
                        ((EditPhotoActivity) fragment.callback).textView.setTypeface(fontName.getTypeface());
                    }
                }
            });
        }
    }
}
