/*
 * Firebase component factory that produces a LibraryVersion whose version string is read from the
 * app Context when the component is created.
 */
package app.version;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory<LibraryVersion> {
    public final String libraryName;
    public final LibraryVersionComponents.VersionProvider versionProvider;

    public LibraryVersionComponent(String libraryName, LibraryVersionComponents.VersionProvider versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }

    @Override
    public final LibraryVersion create(ComponentContainer container) {
        String name = this.libraryName;
        // Context resolves only because createContextComponent declares it as a required
        // dependency. A null version from the provider makes the LibraryVersionValue constructor
        // throw NullPointerException.
        String version = this.versionProvider.getVersion(container.get(Context.class));
        return new LibraryVersionValue(name, version);
    }
}
