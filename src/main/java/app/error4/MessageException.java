/*
 * Unchecked exception that carries only a detail message, with no cause.
 */
package app.error4;

public final class MessageException extends RuntimeException {
    public MessageException(String detailMessage) {
        super(detailMessage);
    }
}
