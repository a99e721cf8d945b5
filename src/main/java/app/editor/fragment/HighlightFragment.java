/*
 * Edits the background that the text container's delegate draws behind the text: its transparency,
 * its corner radius and its colour. Slider changes write straight into the activity's
 * BackgroundDelegate and then call refresh. Colour choices, from either the swatch row or a full
 * picker dialog, go through the activity's setHighlightColor instead. Every path first checks that
 * callback is set and then casts it to EditPhotoActivity, so the callback must be that activity.
 * The chosen alpha string is shared with the activity through its highlightAlpha field.
 */
package app.editor.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.ColorDialogBuilder;
import app.colorpicker.ColorPickedListener;
import app.colorpicker.PositiveButtonListener;
import app.colorpicker.renderer.RendererFactory;
import app.editor.adapter.ColorPickerAdapter;
import app.editor.callback.HighlightCallback;
import app.seekbar.OnSeekChangeListener;
import app.seekbar.SeekParams;
import app.widget.BackgroundDelegate;

import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;
import com.video.music.slideshowmaker.widget.IndicatorSeekBar;
import com.video.slideshowmaker.R;

public class HighlightFragment extends Fragment implements ColorPickerAdapter.ColorSelectListener {

    public IndicatorSeekBar transparencySeekBar;
    public IndicatorSeekBar radiusSeekBar;
    /**
     * Horizontal row of preset swatches; taps arrive in onColorSelected because the adapter gets
     * this fragment as its listener.
     */
    public RecyclerView colorList;

    /**
     * Must be an EditPhotoActivity when set; while it is null every handler here does nothing.
     */
    public HighlightCallback callback;

    // Two-digit hex alpha of the highlight colour
    public String selectedHex = "28";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frm_text_highlight, container, false);
        transparencySeekBar = (IndicatorSeekBar) view.findViewById(R.id.sbTranparencyHighlight);
        radiusSeekBar= (IndicatorSeekBar) view.findViewById(R.id.sbRadius);

        colorList = (RecyclerView) view.findViewById(R.id.recycler_color_highlight);
        colorList.setHasFixedSize(true);
        colorList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ColorPickerAdapter adapter = new ColorPickerAdapter(getActivity(), this);
        colorList.setAdapter(adapter);

        transparencySeekBar.setProgress(0);
        // The range 0 to 255 matches one byte of alpha, so every progress value maps onto exactly
        // two hex digits.
        transparencySeekBar.setMax(255);
        transparencySeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch() {
            }

            @Override
            public void onStopTrackingTouch() {
            }

            @Override
            public void onSeeking(SeekParams seekBar) {
                int progress = seekBar.progress;
                // Values below 16 would give a single digit from toHexString, so they are
                // zero-padded by hand: 10 becomes "0A".
                if (progress < 16) {
                    selectedHex = null;
                    switch (progress){
                        case 0 : selectedHex = "00"; break;
                        case 1 : selectedHex = "01"; break;
                        case 2 : selectedHex = "02"; break;
                        case 3 : selectedHex = "03"; break;
                        case 4 : selectedHex = "04"; break;
                        case 5 : selectedHex = "05"; break;
                        case 6 : selectedHex = "06"; break;
                        case 7 : selectedHex = "07"; break;
                        case 8 : selectedHex = "08"; break;
                        case 9 : selectedHex = "09"; break;
                        case 10 : selectedHex = "0A"; break;
                        case 11 : selectedHex = "0B"; break;
                        case 12 : selectedHex = "0C"; break;
                        case 13 : selectedHex = "0D"; break;
                        case 14 : selectedHex = "0E"; break;
                        case 15 : selectedHex = "0F"; break;
                    }
                }else{
                    // From 16 upward toHexString already yields two digits, in lower case: 200
                    // gives "c8" and 255 gives "ff".
                    selectedHex = Integer.toHexString(progress);
                }
                if (callback != null) {
                    EditPhotoActivity activity = (EditPhotoActivity) callback;
                    // Keeps only the RGB part of the current highlight colour as six upper-case
                    // hex digits and drops its old alpha: 0xFF00FF00 becomes "00FF00".
                    String colorHex = String.format("%06X", activity.highlightColor & 0xffffff);
                    activity.highlightAlpha = selectedHex;
                    BackgroundDelegate delegate = activity.textContainer.getDelegate();
                    // Alpha and RGB are joined into an #AARRGGBB string for Color.parseColor; with
                    // progress 200 and that green, the result is "#c800FF00", and parseColor
                    // accepts the mixed case.
                    delegate.color = Color.parseColor(new StringBuilder("#").append(activity.highlightAlpha)
                            .append(colorHex).toString());
                    delegate.refresh();
                }
            }
        });

        radiusSeekBar.setMax(100);
        radiusSeekBar.setProgress(0);
        radiusSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch() {
            }

            @Override
            public void onStopTrackingTouch() {
            }

            @Override
            public void onSeeking(SeekParams seekBar) {
                if (callback != null) {
                    int progress = seekBar.progress;
                    // Adding 0.5 before the int cast rounds to the nearest pixel: progress 10 at
                    // density 2.75 gives 27.5 + 0.5, so 28 px, and progress 0 gives a radius of 0.
                    BackgroundDelegate delegate = ((EditPhotoActivity) callback).textContainer.getDelegate();
                    // Radius in dp converted to pixels
                    delegate.radius = (int) (progress * delegate.context.getResources().getDisplayMetrics().density + 0.5F);
                    delegate.refresh();
                }
            }
        });

        LinearLayout btnColorPicker = (LinearLayout) view.findViewById(R.id.btn_picker_color_highlight);
        btnColorPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new picker dialog; nothing from an earlier dialog is reused.
                ColorDialogBuilder dialog = new ColorDialogBuilder(getActivity());
                dialog.dialogBuilder.setTitle("Select color");
                dialog.pickerView.setRenderer(RendererFactory.getRenderer(1));
                dialog.pickerView.setDensity(12);
                // Forwards the picked colour to the activity, the same route a swatch tap takes in
                // onColorSelected.
                ColorPickedListener colorListener = new ColorPickedListener() {
                    @Override
                    public void onColorPicked(int color) {
                        if (callback != null) {
                            ((EditPhotoActivity) callback).setHighlightColor(color);
                        }
                    }
                };
                dialog.dialogBuilder.setPositiveButton("OK", new PositiveButtonListener(dialog, colorListener));
                // Cancel closes the dialog and leaves the highlight colour as it was.
                dialog.dialogBuilder.setNegativeButton("Cancel", new NoOpCancelListener());
                dialog.create().show();
            }
        });
        return view;
    }


    /**
     * Receives a swatch colour and, like the picker, hands it to the activity rather than writing
     * to the delegate directly.
     */
    @Override
    public void onColorSelected(int color) {
        if (callback != null) {
            ((EditPhotoActivity) callback).setHighlightColor(color);
        }
    }
}
