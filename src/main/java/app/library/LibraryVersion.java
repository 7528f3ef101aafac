/*
 * Immutable pair of a library name and a version string used as a value object. Construction
 * rejects null for either field, and equality, hashing and the text form are all derived from both
 * fields together.
 */
package app.library;

public final class LibraryVersion {

    public final String libraryName;
    public final String version;


    /**
     * Each argument is checked before it is assigned, so a built instance never holds null and
     * equals, hashCode and toString can use both fields without null checks.
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }


    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            // Two instances are equal only when both name and version match by String.equals; any
            // other type, including null, gives false.
            if (!this.libraryName.equals(libraryVersion.libraryName) || !LibraryVersion.this.version.equals(libraryVersion.version)) {
                return false;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The name hash is mixed with 1000003 before the version hash is folded in, so swapping
        // name and version usually changes the result; the multiply can overflow, which int
        // arithmetic wraps silently.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ LibraryVersion.this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        sb.append(LibraryVersion.this.version);
        sb.append("}");
        return sb.toString();
    }

}
