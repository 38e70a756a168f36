package app.parking2;

/**
 * Marker type; the parking code casts it to SessionState.
 */
public interface SessionHolder {
}
