/*
 * Immutable snapshot of six vehicle states, covering doors, windows, lock, lights, doors locked
 * and doors open. It compares and hashes field by field, so instances can serve as value keys or
 * change detectors.
 */
package app.vehicle.status;

public final class OverallStatus {
    public final DoorsState doors;
    public final WindowsState windows;
    public final LockedState locked;
    public final LightsState lights;
    public final DoorsLockedState doorsLocked;
    public final DoorsOpenState doorsOpen;

    public OverallStatus(DoorsState doors, WindowsState windows, LockedState locked, LightsState lights, DoorsLockedState doorsLocked, DoorsOpenState doorsOpen) {
        this.doors = doors;
        this.windows = windows;
        this.locked = locked;
        this.lights = lights;
        this.doorsLocked = doorsLocked;
        this.doorsOpen = doorsOpen;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OverallStatus)) {
            return false;
        }
        OverallStatus that = (OverallStatus) other;
        // Fields are compared with != rather than equals, so two snapshots are equal only when
        // each field refers to the very same object.
        if (this.doors != that.doors) {
            return false;
        }
        if (this.windows != that.windows) {
            return false;
        }
        if (this.locked != that.locked) {
            return false;
        }
        if (this.lights != that.lights) {
            return false;
        }
        if (this.doorsLocked != that.doorsLocked) {
            return false;
        }
        return this.doorsOpen == that.doorsOpen;
    }

    @Override
    public final int hashCode() {
        // Null fields are not handled here, so a null field makes hashCode throw
        // NullPointerException.
        int hash = this.doors.hashCode();
        // Folds the six hashes with a multiplier of 31, and int overflow wraps around. If every
        // field hashes to 1, the running value goes 1, 32, 993, 30784, 954305 and ends at
        // 29583456.
        return this.doorsOpen.hashCode() + ((this.doorsLocked.hashCode() + ((this.lights.hashCode() + ((this.locked.hashCode() + ((this.windows.hashCode() + (hash * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Lists the fields in constructor order. For example, it prints OverallStatus(doors=...,
        // windows=..., ...) with each field's toString.
        return "OverallStatus(doors=" + this.doors + ", windows=" + this.windows + ", locked=" + this.locked + ", lights=" + this.lights + ", doorsLocked=" + this.doorsLocked + ", doorsOpen=" + this.doorsOpen + ')';
    }
}
