package app.action;

/**
 * Marker interface for the holder that the actions in this package operate on.
 */
public interface ActionHost {
}
