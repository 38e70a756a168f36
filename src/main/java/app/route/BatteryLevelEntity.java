/*
 * Immutable battery setting holding an enabled flag and a percentage, with equality, hashing and
 * toString over both fields.
 */
package app.route;

public final class BatteryLevelEntity {
    public final boolean enabled;
    public final int percentage;

    /**
     * The arguments come percentage first, then enabled, the reverse of the field order.
     */
    public BatteryLevelEntity(int percentage, boolean enabled) {
        this.enabled = enabled;
        this.percentage = percentage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatteryLevelEntity)) {
            return false;
        }
        BatteryLevelEntity batteryLevelEntity = (BatteryLevelEntity) obj;
        return this.enabled == batteryLevelEntity.enabled && this.percentage == batteryLevelEntity.percentage;
    }

    public final int hashCode() {
        // Example: enabled true and percentage 50 give 1231 * 31 + 50 = 38211.
        return Integer.hashCode(this.percentage) + (Boolean.hashCode(this.enabled) * 31);
    }

    public final String toString() {
        return "BatteryLevelEntity(enabled=" + this.enabled + ", percentage=" + this.percentage + ")";
    }
}
