package app.p2c;

// Metadata interface for payload descriptor
public interface Metadata {
    /** @return message ID byte */
    byte getMessageId();

    /** @return type code */
    long getTypeCode();
}
