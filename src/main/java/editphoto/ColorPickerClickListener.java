package editphoto;

import android.view.View;

import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;

import picker.ColorChosenListener;
import picker.ColorDialogBuilder;
import picker.PositiveClickHandler;

import render.WheelRenderer;

import wheel.WheelRenderers;

/**
 * Builds a new color wheel dialog on every click; only OK applies a color.
 */
public final class ColorPickerClickListener implements View.OnClickListener {
   public final EditPhotoActivity activity;

   public ColorPickerClickListener(EditPhotoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      EditPhotoActivity editActivity = this.activity;
      ColorDialogBuilder dialogBuilder = new ColorDialogBuilder(editActivity);
      dialogBuilder.builder.setTitle("Select color");
      WheelRenderer renderer = WheelRenderers.forType(1);
      dialogBuilder.pickerView.setRenderer(renderer);
      dialogBuilder.pickerView.setDensity(12);
      final EditPhotoActivity target = editActivity;
      // Reads the image source and view when the color is chosen, not when the dialog opened.
      ColorChosenListener colorListener = new ColorChosenListener() {
         @Override
         public final void onColorChosen(int color) {
            EditPhotoActivity current = target;
            imaging.ColorTint.apply(current.imageSource, current.imageView, color);
         }
      };
      dialogBuilder.builder.setPositiveButton("OK", new PositiveClickHandler(dialogBuilder, colorListener));
      DialogCancelListener cancelListener = new DialogCancelListener();
      // Cancel only closes the dialog and leaves the image unchanged.
      dialogBuilder.builder.setNegativeButton("Cancel", cancelListener);
      dialogBuilder.build().show();
   }
}
