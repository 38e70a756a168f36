package app.alerts;

/**
 * Alert that ends the running manoeuvre; every {@link TerminationEvent} is one.
 */
public interface TypedAlert extends Event {
}
