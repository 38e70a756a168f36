package app.markers;

/**
 * Marker of a stateless navigation argument (app.common.SharedInstance); it has no members.
 */
public interface Marker {
}
