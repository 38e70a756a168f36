package app.exception;


public final class MessageNotFoundException extends Exception {

    /** Identifier that could not be resolved to a stored message. */
    public final int messageId;

    /**
     * Creates a new exception for the given identifier.
     *
     * @param messageId Identifier that could not be resolved.
     */
    public MessageNotFoundException(int messageId) {
        // The id is embedded in the message so it appears in logs without reading the field.
        super("Message with id = " + messageId + " not found!");
        this.messageId = messageId;
    }

    /**
     * Equality depends only on the id; the message, cause and stack trace are ignored.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageNotFoundException)) {
            return false;
        }
        MessageNotFoundException that = (MessageNotFoundException) other;
        return this.messageId == that.messageId;
    }

    @Override
    public final int hashCode() {
        // Uses the same single field as equals, so equal exceptions always share a hash.
        return Integer.hashCode(messageId);
    }

    @Override
    public final String toString() {
        return new StringBuilder("MessageNotFoundException(id=").append(messageId).append(")").toString();
    }
}
