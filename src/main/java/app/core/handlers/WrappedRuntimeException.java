/*
 * Unchecked exception keeping both a message and its underlying cause.
 */
package app.core.handlers;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message, Throwable th) {
        super(message, th);
    }
}
