/*
 * Provides colour and opacity controls for the editor's current text. Swatch taps come back
 * through onColorSelected. The picker button opens a colour-wheel dialog whose OK result applies
 * the colour and tints the button. The seek bar sets the text's alpha from 0 to 255. Each path
 * goes through callback, which must be an EditPhotoActivity; while callback is null, none of the
 * controls changes anything.
 */
package ui.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;
import com.video.music.slideshowmaker.widget.IndicatorSeekBar;
import com.video.slideshowmaker.R;

import app.colorpicker.ColorDialogBuilder;
import app.colorpicker.ColorPickedListener;
import app.colorpicker.PositiveButtonListener;

import app.colorpicker.renderer.RendererFactory;

import app.editor.adapter.ColorPickerAdapter;

import listeners.TextColorListener;

import renderer.ColorWheelRenderer;

import app.seekbar.OnSeekChangeListener;
import app.seekbar.SeekParams;

public class TextColorFragment extends Fragment implements ColorPickerAdapter.ColorSelectListener {
    /**
     * Must be an EditPhotoActivity when set; null turns every control here into a no-op.
     */
    public TextColorListener callback;
    public IndicatorSeekBar opacitySeekBar;
    public RecyclerView colorList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frm_text_color, container, false);
        opacitySeekBar = (IndicatorSeekBar) view.findViewById(R.id.sbTranparencyText);
        colorList = (RecyclerView) view.findViewById(R.id.recycler_color_text);
        colorList.setHasFixedSize(true);
        // Horizontal, giving a single scrolling row of swatches.
        colorList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Passing this as the ColorSelectListener routes swatch taps to onColorSelected.
        ColorPickerAdapter adapter = new ColorPickerAdapter(getActivity(), this);
        colorList.setAdapter(adapter);

        ImageView pickerButton = view.findViewById(R.id.btn_picker_color_text);
        pickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FragmentActivity context = getActivity();
                // A new dialog is built on each click and configured through its builder and
                // picker view before create().
                ColorDialogBuilder dialog = new ColorDialogBuilder(context);
                dialog.dialogBuilder.setTitle("Select color");
                ColorWheelRenderer renderer = RendererFactory.getRenderer(1);
                dialog.pickerView.setRenderer(renderer);
                dialog.pickerView.setDensity(12);
                ColorPickedListener colorListener = new ColorPickedListener() {
                    @Override
                    public final void onColorPicked(int color) {
                        if (callback != null) {
                            ((EditPhotoActivity) callback).applyTextColor(color);
                            // The button is tinted only inside the null check, so it stays
                            // untinted when there is no callback.
                            pickerButton.setColorFilter(color);
                        }
                    }
                };

                // The OK button gets both the dialog and the colour listener, so the picked colour
                // reaches onColorPicked.
                PositiveButtonListener clickListener = new PositiveButtonListener(dialog, colorListener);
                dialog.dialogBuilder.setPositiveButton("OK", clickListener);
                ColorDialogCancelListener cancelListener = new ColorDialogCancelListener();
                // Cancel runs a listener that does nothing.
                dialog.dialogBuilder.setNegativeButton("Cancel", cancelListener);
                dialog.create().show();
            }
        });

        // The range 0 to 255 matches a colour's alpha channel, and the bar starts fully opaque.
        opacitySeekBar.setMax(255.0F);
        opacitySeekBar.setProgress(255.0F);
        opacitySeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch() {
            }

            @Override
            public void onStopTrackingTouch() {
            }

            @Override
            public final void onSeeking(SeekParams seekParams) {
                if (callback != null) {
                    // Progress is used directly as alpha; 128 gives roughly half opacity.
                    int alpha = seekParams.progress;
                    EditPhotoActivity activity = (EditPhotoActivity)callback;
                    // The alpha is stored on the activity as well as applied to the current text.
                    activity.textAlpha = alpha;
                    TextView textView = activity.currentTextView;
                    // withAlpha keeps each state's RGB and replaces only alpha, so 0xFFFF0000 at
                    // 128 becomes 0x80FF0000; currentTextView must not be null here.
                    textView.setTextColor(textView.getTextColors().withAlpha(alpha));
                }
            }
        });
        return view;
    }

    @Override
    public final void onColorSelected(int color) {
        if (callback != null) {
            ((EditPhotoActivity) callback).applyTextColor(color);
        }
    }
}
