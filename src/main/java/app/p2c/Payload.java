package app.p2c;

// Base for payload states
public abstract class Payload {

    // Raw payload value
    public final int payloadValue;

    // Creates a payload with the given value
    public Payload(final int v) {
        // Subclasses pass the raw value up, so it can be read without knowing the concrete type.
        this.payloadValue = v;
    }

}
