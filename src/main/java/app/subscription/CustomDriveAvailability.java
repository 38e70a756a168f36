/*
 * Returns the serializer held in CustomDriveAvailabilitySerializer.INSTANCE whenever it is asked.
 */
package app.subscription;

public final class CustomDriveAvailability {
    public final kotlinx.serialization.KSerializer serializer() {
        return CustomDriveAvailabilitySerializer.INSTANCE;
    }
}
