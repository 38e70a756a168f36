package app.alerts;

/**
 * Alert that holds the running manoeuvre back until it is resolved.
 */
public interface AlertVariant extends ObstructionEvent {
}
