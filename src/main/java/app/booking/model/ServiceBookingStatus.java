package app.booking.model;

/**
 * State of a service booking shown in the booking list.
 */
public enum ServiceBookingStatus {
    BookingAutomatically,
    BookingManually,
    BookedAutomatically,
    BookedManually,
    Reserved,
    Confirmed,
    BookingInProgress,
    Rejected,
    Error,
    Closed,
    Unknown
}
