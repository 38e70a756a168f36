package app.booking.model;

/**
 * Colour of a service warning icon (white, red or yellow in the service data).
 */
public enum IconColor {
    Primary,
    Alert,
    Warning
}
