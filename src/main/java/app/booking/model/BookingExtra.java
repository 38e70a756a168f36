package app.booking.model;

/**
 * Additional work that can be booked with a service appointment.
 */
public enum BookingExtra {
    VehicleTest,
    Battery,
    TireChange,
    Other
}
