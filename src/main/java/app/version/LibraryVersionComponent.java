package app.version;

import android.content.Context;

import z2.a0_2;
import z2.f_2;

public final class LibraryVersionComponent implements f_2 {
    public final String libraryName;
    public final LibraryVersionComponents.VersionProvider versionProvider;

    public LibraryVersionComponent(String libraryName, LibraryVersionComponents.VersionProvider versionProvider) {
        this.libraryName = libraryName;
        this.versionProvider = versionProvider;
    }

    /**
     * Called by the container; each call reads Context from it and asks the provider for the
     * version, while the name stays fixed.
     */
    @Override
    public final Object c(a0_2 container) {
        String name = this.libraryName;
        String version = this.versionProvider.getVersion(container.a(Context.class));
        return new LibraryVersionValue(name, version);
    }
}
