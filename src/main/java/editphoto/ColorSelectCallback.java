/*
 * Applies a color chosen in the editor's color adapter straight to the image, passing the
 * activity's current imageSource and imageView with the color to ColorTint.apply on every
 * selection.
 */
package editphoto;

import com.video.music.slideshowmaker.textonphoto.screen.activity.EditPhotoActivity;

public final class ColorSelectCallback implements app.editor.adapter.ColorPickerAdapter.ColorSelectListener {
   public final EditPhotoActivity activity;

   public ColorSelectCallback(EditPhotoActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onColorSelected(int color) {
      EditPhotoActivity editActivity = this.activity;
      imaging.ColorTint.apply(editActivity.imageSource, editActivity.imageView, color);
   }
}
