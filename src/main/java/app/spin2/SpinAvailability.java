package app.spin2;

/**
 * Whether the S-PIN can be stored for biometric release on this device.
 */
public enum SpinAvailability {
    Available,
    NotAvailable
}
