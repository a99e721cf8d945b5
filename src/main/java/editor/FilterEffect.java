package editor;

/**
 * Built-in filter effects; NONE shows the photo as it is.
 */
public enum FilterEffect {
    NONE
}
