package app.vehicle.flow;

/**
 * Marker type with no members.
 */
public interface StatusMarker {}
