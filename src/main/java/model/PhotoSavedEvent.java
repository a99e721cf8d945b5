package model;

/**
 * Posted when the editor has saved a photo: the saved file's path and the photo's position in the
 * picker.
 */
public final class PhotoSavedEvent {
    public final String path;
    public final Integer position;

    public PhotoSavedEvent(String path, Integer position) {
        this.path = path;
        this.position = position;
    }
}
