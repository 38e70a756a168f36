package app.annotation;

import app.flow3.Result;
import app.vehicle.delivery.DevicePlatform;
import app.vehicle.ui2.Destination;

/**
 * The state that the enrollment screens share while a vehicle is enrolled: the VIN chosen for
 * enrollment, the device platform, the entry the flow was opened from and the results waiting to be
 * shown. One instance lives for the app (a Koin single); the actions write and read its fields.
 */
public final class AnnotationRepository {
    /** The VIN chosen for enrollment; null until one is selected. */
    public String vin;
    /** The platform the enrollment runs for; null while unknown. */
    public DevicePlatform devicePlatform;
    /** The screen the enrollment flow returns to; null when none was set. */
    public Destination annotation;
    /** Set when onboarding opens the VIN input. */
    public Object sharedInstance;
    /** Set when enrollment is started from the vehicle screen. */
    public Object enrollmentStart;
    /** A result and its value waiting to be shown; cleared before the flow is reopened. */
    public Object pendingResult;
    public Object pendingValue;
    /** The last mapped enrollment result. */
    public Result cachedResult;

    /** The VIN chosen for enrollment (Kotlin reads it as {@code selectedVin}). */
    public final String getSelectedVin() {
        return vin;
    }
}
