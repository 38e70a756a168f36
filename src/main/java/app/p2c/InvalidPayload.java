package app.p2c;

// Payload indicating an unrecognized value
public final class InvalidPayload extends Payload {

    // Raw payload value
    public final int value;

    // Creates an invalid payload with the given value
    public InvalidPayload(final int value2) {
        // The value is kept both here and in Payload.payloadValue, and the two are always equal.
        super(value2);
        this.value = value2;
    }

    /**
     * Equality is by type and value, so an Invalid payload never equals a Closed one with the same
     * value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InvalidPayload)) return false;
        InvalidPayload that = (InvalidPayload) o;
        return this.value == that.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Invalid(payloadValue=" + this.value + ")";
    }

}
