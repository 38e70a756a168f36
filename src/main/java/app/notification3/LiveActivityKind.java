/*
 * Activity kind with a single shared CHARGING constant built from an id string and 11. Equality
 * ignores those values entirely.
 */
package app.notification3;

import background.ActivityKind;

public final class LiveActivityKind extends ActivityKind {
    public static final LiveActivityKind CHARGING = new LiveActivityKind("charging_liveactivity_update", 11);

    public LiveActivityKind(Object id, int label) {
        super(id, label);
    }

    /**
     * Any two LiveActivityKind instances compare equal whatever their id and label. This matches
     * the constant hashCode and the fixed "Charging" toString.
     */
    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        } else if(!(object instanceof LiveActivityKind)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 1915313466;
    }

    @Override
    public final String toString() {
        return "Charging";
    }

}
