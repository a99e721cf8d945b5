/*
 * Immutable pair of library name and version string serving as a LibraryVersion. The constructor
 * rejects null for either field, so the getters, equals, hashCode and toString use both fields
 * without null checks.
 */
package app.version;

import javax.annotation.Nonnull;

public final class LibraryVersionValue extends LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersionValue(String libraryName, String version) {
        // The name is checked and stored before the version is checked, so when both are null, the
        // exception names libraryName.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    // 获取组件名称
    @Override
    @Nonnull
    public final String getLibraryName() {
        return this.libraryName;
    }

    // 获取版本号
    @Override
    @Nonnull
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof LibraryVersion) {
            LibraryVersion lv = (LibraryVersion) o;
            return this.libraryName.equals(lv.getLibraryName()) && this.version.equals(lv.getVersion());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Multiplication binds tighter than XOR, so this is ((name hash ^ 1000003) * 1000003) ^
        // version hash. It is built from the same two fields that equals compares.
        return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        // For name a and version 1, this yields LibraryVersion{libraryName=a, version=1}.
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryVersion{");
        sb.append("libraryName=");
        sb.append(this.libraryName);
        sb.append(", ");
        sb.append("version=");
        sb.append(this.version);
        sb.append("}");
        return sb.toString();
    }
}
