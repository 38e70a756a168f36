/*
 * Immutable value holding two int fields and a backup content type for one entry of the backup
 * list, with field-by-field equality, matching hashing and a readable toString.
 */
package app.backup;

import app.vehicle.backup2.BackupContentType;

public final class BackupServiceState {
    public final int name;
    public final int icon;
    public final BackupContentType backupContent;

    public BackupServiceState(int name, int icon, BackupContentType backupContent) {
        this.name = name;
        this.icon = icon;
        this.backupContent = backupContent;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof BackupServiceState)) return false;

        BackupServiceState other = (BackupServiceState) object;
        if (this.name != other.name) return false;
        if (this.icon != other.icon) return false;
        return this.backupContent == other.backupContent;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.name);
        // Uses the 31-multiplier scheme: with name 1 and icon 2 this gives (2 + 1*31)*31 = 1023
        // before the content hash is added.
        hash = (Integer.hashCode(this.icon) + hash * 31) * 31;
        // backupContent must be non-null here, or hashCode throws.
        return this.backupContent.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "BackupServiceState(name=" + this.name
                + ", icon=" + this.icon
                + ", backupContent=" + this.backupContent + ')';
    }
}
