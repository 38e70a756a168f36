package app.booking.model;

/**
 * How the service partner resolved a booking request.
 */
public enum BookingResolution {
    Appointment,
    Submitted,
    Rejected
}
