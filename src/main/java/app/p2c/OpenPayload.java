package app.p2c;

// Payload indicating the open state at a given percentage
public final class OpenPayload extends Payload {

    // Raw payload value
    public final int value;

    // Open percentage
    public final float percentage;

    // Creates an open payload with value and percentage
    public OpenPayload(final int v, final float p) {
        super(v);
        this.value = v;
        this.percentage = p;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OpenPayload)) return false;
        OpenPayload that = (OpenPayload) o;
        int thatValue = that.value;
        if (this.value != thatValue) return false;
        // Float.compare is used so that NaN equals NaN and 0.0f differs from -0.0f, which keeps
        // equals in line with hashCode.
        return Float.compare(this.percentage, that.percentage) == 0;
    }

    @Override
    public int hashCode() {
        // The percentage goes into the hash through Float.hashCode, so it agrees with the
        // Float.compare equality.
        int result = Integer.hashCode(this.value);
        result = 31 * result + Float.hashCode(this.percentage);
        return result;
    }

    @Override
    public String toString() {
        return "Open(payloadValue=" + this.value + ", percentage=" + this.percentage + ")";
    }

}
