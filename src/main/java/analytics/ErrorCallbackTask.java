package analytics;

/**
 * Thrown by EventValidator when an analytics event or one of its parameters breaks the naming or
 * length rules; LogEventJob reports it instead of sending the event.
 */
public final class ErrorCallbackTask extends Exception {
    public ErrorCallbackTask(String message) {
        super(message);
    }
}
