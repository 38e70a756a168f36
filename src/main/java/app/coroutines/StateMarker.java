package app.coroutines;

/**
 * Marker interface with no members.
 */
public interface StateMarker {}
