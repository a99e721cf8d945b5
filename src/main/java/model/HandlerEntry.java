package model;

/**
 * One key and value of a Handler.
 */
public final class HandlerEntry {
    public final String key;
    public final String value;

    public HandlerEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
