/*
 * Checked exception carrying only a message, with no cause attached.
 */
package app.core.handlers;

public final class DecodeException extends Exception {
    public DecodeException(String message) {
        super(message);
    }
}
