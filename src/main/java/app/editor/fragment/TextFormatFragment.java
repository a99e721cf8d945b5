/*
 * Holds the basic text controls: alignment buttons, bold, italic and all-caps toggles, and sliders
 * for text size and container padding. Alignment clicks and toggle changes become numeric codes
 * passed to the activity's setTextAlign and setTextStyle. The sliders set the TextView size and
 * the container padding directly. Every handler returns early while editor is null and otherwise
 * casts editor to EditPhotoActivity. The bold and italic handlers each read the other toggle, so a
 * single combined style code is sent.
 */
package app.editor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.editor.callback.TextFormatCallback;
import app.seekbar.OnSeekChangeListener;
import app.seekbar.SeekParams;

import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;
import com.video.music.slideshowmaker.textonphoto.widget.ToggleImageButton;
import com.video.music.slideshowmaker.widget.IndicatorSeekBar;
import com.video.slideshowmaker.R;

public class TextFormatFragment extends Fragment implements View.OnClickListener {

    public IndicatorSeekBar textSizeSeekBar;
    public IndicatorSeekBar paddingSeekBar;
    public ImageView alignLeftButton;
    public ImageView alignRightButton;
    public ImageView alignCenterButton;
    public ToggleImageButton boldButton;
    public ToggleImageButton italicButton;
    public ToggleImageButton allCapsButton;
    /**
     * Set from outside; it must be an EditPhotoActivity, because every handler casts it to that
     * type.
     */
    public TextFormatCallback editor;


    /**
     * Shared by the three alignment buttons: it sends code 1 for left, 2 for centre and 3 for
     * right, then tints the chosen button orange and the other two black, so exactly one button
     * looks selected.
     */
    @Override
    public void onClick(View v) {
        // Without an editor even the tint stays unchanged, so the buttons never show an alignment
        // that was not applied.
        if (editor == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.btn_align_left:
                ((EditPhotoActivity) editor).setTextAlign(1);
                alignCenterButton.setColorFilter(getResources().getColor(R.color.black));
                alignLeftButton.setColorFilter(getResources().getColor(R.color.orange));
                alignRightButton.setColorFilter(getResources().getColor(R.color.black));
                break;
            case R.id.btn_align_center:
                ((EditPhotoActivity) editor).setTextAlign(2);
                alignCenterButton.setColorFilter(getResources().getColor(R.color.orange));
                alignLeftButton.setColorFilter(getResources().getColor(R.color.black));
                alignRightButton.setColorFilter(getResources().getColor(R.color.black));
                break;
            case R.id.btn_align_right:
                ((EditPhotoActivity) editor).setTextAlign(3);
                alignCenterButton.setColorFilter(getResources().getColor(R.color.black));
                alignLeftButton.setColorFilter(getResources().getColor(R.color.black));
                alignRightButton.setColorFilter(getResources().getColor(R.color.orange));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frm_text_format, container, false);

        alignLeftButton = (ImageView) view.findViewById(R.id.btn_align_left);
        alignCenterButton = (ImageView) view.findViewById(R.id.btn_align_center);
        alignRightButton = (ImageView) view.findViewById(R.id.btn_align_right);
        // All three buttons register this fragment, so onClick tells them apart by view id.
        alignLeftButton.setOnClickListener(this);
        alignRightButton.setOnClickListener(this);
        alignCenterButton.setOnClickListener(this);

        // The toggles are all looked up here, before any of their listeners are attached further
        // down, because each style handler reads another toggle.
        boldButton = (ToggleImageButton) view.findViewById(R.id.btn_bold);
        italicButton = (ToggleImageButton) view.findViewById(R.id.btn_italic);
        allCapsButton = (ToggleImageButton) view.findViewById(R.id.btn_all_caps);

        textSizeSeekBar = (IndicatorSeekBar) view.findViewById(R.id.seebar_text_size);
        // Size is in sp, the TextView default unit, from 0 to 60; the starting value 15 is set
        // before the listener is attached, so this listener never sees it.
        textSizeSeekBar.setMax(60);
        textSizeSeekBar.setProgress(15);
        textSizeSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch() {
            }

            @Override
            public void onStopTrackingTouch() {
            }

            @Override
            public void onSeeking(SeekParams seekBar) {
                int progress = seekBar.progress;
                if (editor != null) {
                    ((EditPhotoActivity) editor).textView.setTextSize(progress);
                }
            }
        });

        paddingSeekBar = (IndicatorSeekBar) view.findViewById(R.id.sbPadding);
        // Padding is in raw pixels and is applied equally to all four sides of the container;
        // progress 20 gives 20 px on each side, not 20 dp.
        paddingSeekBar.setMax(100);
        paddingSeekBar.setProgress(5);
        paddingSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch() {
            }

            @Override
            public void onStopTrackingTouch() {
            }

            @Override
            public void onSeeking(SeekParams seekBar) {
                int progress = seekBar.progress;
                if (editor != null) {
                    ((EditPhotoActivity) editor).textContainer.setPadding(progress, progress, progress, progress);
                }
            }
        });

        // Styles: 1 bold italic, 2 bold, 3 italic, 4 normal
        boldButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // When bold changes, it is combined with italic's current state: bold on with italic
            // on sends 1, and bold off with italic on sends 3.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (editor == null) {
                    return;
                }
                boolean isItalic = italicButton.isChecked();
                if (isChecked) {
                    ((EditPhotoActivity) editor).setTextStyle(isItalic ? 1 : 2);
                } else {
                    ((EditPhotoActivity) editor).setTextStyle(isItalic ? 3 : 4);
                }
            }
        });

        // Mirrors the bold handler with the roles swapped: italic on gives 1 with bold or 3
        // without, and italic off gives 2 with bold or 4 without.
        italicButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (editor == null) {
                    return;
                }
                boolean isBold = boldButton.isChecked();
                if (isChecked) {
                    if (isBold) {
                        ((EditPhotoActivity) editor).setTextStyle(1);
                    } else {
                        if (boldButton.isChecked()) {
                            return;
                        }
                        ((EditPhotoActivity) editor).setTextStyle(3);
                    }
                } else {
                    if (isBold) {
                        ((EditPhotoActivity) editor).setTextStyle(2);
                    } else {
                        if (boldButton.isChecked()) {
                            return;
                        }
                        ((EditPhotoActivity) editor).setTextStyle(4);
                    }
                }
            }
        });

        // All caps sends 5 when checked and 6 when not, through the same setTextStyle call; that
        // code carries no bold or italic state.
        allCapsButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (editor == null) {
                    return;
                }
                ((EditPhotoActivity) editor).setTextStyle(isChecked ? 5 : 6);
            }
        });
        return view;
    }
}
