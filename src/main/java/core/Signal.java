package core;

/**
 * Marker of a signal object passed as a navigation argument (app.signal.NoOpSignal); it has no members.
 */
public interface Signal {
}
