package app.p2c;

// Payload indicating the closed state
public final class ClosedPayload extends Payload {

    // Raw payload value
    public final int value;

    // Creates a closed payload with the given value
    public ClosedPayload(final int value2) {
        // The value is kept both here and in Payload.payloadValue, and the two are always equal.
        super(value2);
        this.value = value2;
    }

    /**
     * A Closed and an Invalid payload with the same value are never equal, because the type check
     * comes first.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClosedPayload)) return false;
        ClosedPayload that = (ClosedPayload) o;
        return this.value == that.value;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Closed(payloadValue=" + this.value +")";
    }

}
