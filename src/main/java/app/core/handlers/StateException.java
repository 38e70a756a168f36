/*
 * Unchecked IllegalStateException subtype that carries only a message string.
 */
package app.core.handlers;

public final class StateException extends IllegalStateException {
    public StateException(String message) {
        super(message);
    }
}
