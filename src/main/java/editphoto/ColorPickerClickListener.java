/*
 * Opens a color-wheel dialog when its view is clicked and, on OK, tints the editor's image with
 * the chosen color through ColorTint.apply, the same call ColorSelectCallback makes for colors
 * picked in the adapter. Cancel is given a handler that does nothing.
 */
package editphoto;

import android.view.View;

import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;

import app.colorpicker.ColorDialogBuilder;
import app.colorpicker.ColorPickedListener;
import app.colorpicker.PositiveButtonListener;
import app.colorpicker.renderer.RendererFactory;

import renderer.ColorWheelRenderer;

public final class ColorPickerClickListener implements View.OnClickListener {
   public final EditPhotoActivity activity;

   public ColorPickerClickListener(EditPhotoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      EditPhotoActivity editActivity = this.activity;
      ColorDialogBuilder dialogBuilder = new ColorDialogBuilder(editActivity);
      dialogBuilder.dialogBuilder.setTitle("Select color");
      ColorWheelRenderer renderer = RendererFactory.getRenderer(1);
      dialogBuilder.pickerView.setRenderer(renderer);
      dialogBuilder.pickerView.setDensity(12);
      final EditPhotoActivity target = editActivity;
      // The anonymous listener reads imageSource and imageView from the activity when a color is
      // picked, not when the dialog opens, so it tints whichever image is current at that moment.
      ColorPickedListener colorListener = new ColorPickedListener() {
         @Override
         public final void onColorPicked(int color) {
            EditPhotoActivity current = target;
            imaging.ColorTint.apply(current.imageSource, current.imageView, color);
         }
      };
      dialogBuilder.dialogBuilder.setPositiveButton("OK", new PositiveButtonListener(dialogBuilder, colorListener));
      DialogCancelListener cancelListener = new DialogCancelListener();
      dialogBuilder.dialogBuilder.setNegativeButton("Cancel", cancelListener);
      dialogBuilder.create().show();
   }
}
