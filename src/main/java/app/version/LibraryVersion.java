package app.version;

/**
 * A library's name and version, as a component reports them.
 */
public abstract class LibraryVersion {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
