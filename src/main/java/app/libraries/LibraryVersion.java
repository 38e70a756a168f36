/*
 * Value type that pairs a library name with a version string. Equality and hashing cover both
 * fields, and toString gives a readable form.
 */
package app.libraries;

import app.alerts.AlertUtil;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only version is checked for null. A null libraryName is accepted here, but it makes
        // equals and hashCode throw NullPointerException.
        if (version != null) {
            this.version = version;
        } else {
            throw new NullPointerException("Null version");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) obj;
            // The instances are equal only when both names and both versions match by
            // String.equals.
            if (!this.libraryName.equals(libraryVersion.libraryName) || !this.version.equals(libraryVersion.version)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes (nameHash ^ 1000003) * 1000003, then XORs in versionHash. The multiplication
        // may overflow and simply wraps.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        // The builder, the version and the closing brace are passed to
        // AlertUtil.appendStringsAndBuild to finish the string.
        return AlertUtil.appendStringsAndBuild(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="), this.version, "}");
    }
}
