package app.telemetry;

/**
 * Marker type with no members.
 */
public interface Listener {
}
