/*
 * Holds one mutable string value, set by the constructor and public for change afterwards.
 */
package app.media.filter;

public final class MediaSource {
    public MediaSource(String value) {
        this.value = value;
    }

    public String value;
}
