package app.subscription;

/**
 * Hands out the shared CustomDriveAvailabilitySerializer rather than a new instance.
 */
public final class CustomDriveAvailability {
    public final Tu.a_2 serializer() {
        return CustomDriveAvailabilitySerializer.INSTANCE;
    }
}
