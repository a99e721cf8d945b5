/*
 * Binds a fixed table of 21 hex colours to swatch views by position. Each holder sets its click
 * listener once, when it is created. On a tap, the colour is looked up from the holder's current
 * position, so it always matches the swatch shown.
 */
package app.editor.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.video.slideshowmaker.R;

/**
 * A row of colour swatches; a tap reports the swatch's colour to the listener.
 */
public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.SwatchHolder> {

    /**
     * Receives the colour of a tapped swatch.
     */
    public interface ColorSelectListener {
        void onColorSelected(int color);
    }

    // Swatch order: white and black first, then the hues around the wheel, then greys.
    private static final String[] COLORS = {
            "#FFFFFF", "#000000", "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3",
            "#03A9F4", "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107",
            "#FF9800", "#FF5722", "#795548", "#9E9E9E", "#607D8B"
    };

    /**
     * Made once from the activity and reused for every row.
     */
    private final LayoutInflater inflater;
    private final ColorSelectListener listener;

    public ColorPickerAdapter(Activity activity, ColorSelectListener listener) {
        this.inflater = LayoutInflater.from(activity);
        this.listener = listener;
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwatchHolder(inflater.inflate(R.layout.item_color_swatch, parent, false));
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        // parseColor turns "#RRGGBB" into an opaque ARGB int, e.g. "#F44336" gives 0xFFF44336.
        holder.swatch.setBackgroundColor(Color.parseColor(COLORS[position]));
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    /**
     * Not static, because clicks read the adapter's listener.
     */
    public class SwatchHolder extends RecyclerView.ViewHolder {
        public final View swatch;

        public SwatchHolder(View itemView) {
            super(itemView);
            // The inflated root is the swatch itself, so its background is the colour shown.
            swatch = itemView;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not captured, because one holder serves
                    // different positions as the row scrolls.
                    listener.onColorSelected(Color.parseColor(COLORS[getAdapterPosition()]));
                }
            });
        }
    }
}
