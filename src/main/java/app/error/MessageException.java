package app.error;

/**
 * A custom {@link Exception} subclass that encapsulates an error message string.
 */
public final class MessageException extends Exception {

    /**
     * The descriptive message associated with this exception instance.
     */
    public final String message;

    /**
     * Constructs a new instance of {@code MessageException} with the specified detail message.
     *
     * @param message The detail message which is later retrievable by the {@link #getMessage()} method.
     */
    public MessageException(String message) {
        // The message is stored as well as passed to the superclass, so getMessage returns this
        // field and cannot be changed by a later override.
        super(message);
        this.message = message;
    }

    /**
     * Overrides the standard {@link Throwable#getMessage()} method.
     *
     * @return The detail message string provided during construction.
     */
    @Override
    public final String getMessage() {
        return this.message;
    }
}
