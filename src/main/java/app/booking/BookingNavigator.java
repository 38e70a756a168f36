package app.booking;

/**
 * Marker type; implementations are cast to Navigator where they are used.
 */
public interface BookingNavigator {
}
