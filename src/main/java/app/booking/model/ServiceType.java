package app.booking.model;

/**
 * Whether a service booking is made automatically by the vehicle or manually by the user.
 */
public enum ServiceType {
    Auto,
    Manual,
    Unknown
}
