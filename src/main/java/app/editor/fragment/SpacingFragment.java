/*
 * Drives two text-spacing sliders, letter spacing and line height, and each one writes directly to
 * the activity's TextView while the user drags. Both handlers do nothing until callback is set;
 * once it is set, they cast it to EditPhotoActivity.
 */
package app.editor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.editor.callback.SpacingCallback;
import app.seekbar.OnSeekChangeListener;
import app.seekbar.SeekParams;

import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;
import com.video.music.slideshowmaker.widget.IndicatorSeekBar;
import com.video.slideshowmaker.R;

public class SpacingFragment extends Fragment {

    public IndicatorSeekBar letterSpacingSeekBar;
    public IndicatorSeekBar lineHeightSeekBar;
    public SpacingCallback callback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frm_text_spacing, container, false);
        letterSpacingSeekBar = (IndicatorSeekBar) view.findViewById(R.id.sbLetterSpacing);
        lineHeightSeekBar = (IndicatorSeekBar) view.findViewById(R.id.sbLineHeight);

        // Letter spacing is set in ems as progress × 0.05, so the range 0 to 90 spans 0 to 4.5 em;
        // progress 20 gives 1.0 em.
        letterSpacingSeekBar.setMax(90);
        letterSpacingSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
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
                    ((EditPhotoActivity) callback).textView.setLetterSpacing(progress * 0.5F / 10.0F);
                }
            }
        });

        // Progress is the target line height in dp, from 0 to 250.
        lineHeightSeekBar.setMax(250);
        lineHeightSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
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
                    EditPhotoActivity activity = (EditPhotoActivity) callback;
                    // Worked example: at densityDpi 320 the factor is 2, so progress 40 gives 80
                    // px; with a font line spacing of 50 px, 30 px is added to each line. A small
                    // progress makes the addition negative and draws lines closer together than
                    // normal.
                    TextView textView = activity.textView;
                    // Line height in dp, minus the font's own height, as extra spacing
                    textView.setLineSpacing((int) (activity.getResources().getDisplayMetrics().densityDpi / 160.0F * progress)
                            - textView.getPaint().getFontMetricsInt(null), 1.0F);
                }
            }
        });
        return view;
    }

}
