/*
 * Serializable pair of a ParkingManeuver status and an int count. The only constructor takes the
 * deserializer's bitmask of fields it has read, and it refuses to build the object unless both are
 * present. The serializer reached through Companion is HeadlessConsentHeaderSerializer. equals and
 * hashCode both use status and count.
 */
package app.consent3;

import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class HeadlessConsentHeader {
    public static final ObstacleArea Companion = new ObstacleArea();
    /**
     * Per-field serializers in field order: status uses ParkingManeuver's serializer, and count
     * gets a null slot.
     */
    public static final kotlinx.serialization.KSerializer[] childSerializers = {ParkingManeuver.Companion.serializer(), null};
    public final int count;
    public final ParkingManeuver status;

    public HeadlessConsentHeader(int seen, ParkingManeuver parkingManeuver, int count) {
        // Both fields (bits 0 and 1) are required.
        if (3 != (seen & 3)) {
            // Example: seen = 1 means only status was read; 1 & 3 is 1, not 3, so this reports
            // count as missing.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, HeadlessConsentHeaderSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.status = parkingManeuver;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeadlessConsentHeader)) {
            return false;
        }
        HeadlessConsentHeader headlessConsentHeader = (HeadlessConsentHeader) obj;
        // status is compared by reference, not by equals.
        if (this.status != headlessConsentHeader.status) {
            return false;
        }
        return this.count == headlessConsentHeader.count;
    }

    @Override
    public final int hashCode() {
        // Example: count 2 with a status hash of 10 gives 2 + 310 = 312.
        return Integer.hashCode(this.count) + (this.status.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "HeadlessConsentHeader(status=" + this.status + ", count=" + this.count + ")";
    }
}
