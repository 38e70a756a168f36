package app.market.texts;

/**
 * Kind of service booking a request creates.
 */
public enum BookingType {
    Appointment
}
