package app.spin2;

/**
 * Lock state of the user's S-PIN as the backend reports it.
 */
public enum SpinState {
    Defined("DEFINED"),
    NotDefined("NOT_DEFINED"),
    Locked("LOCKED"),
    Unknown("UNKNOWN");

    private final String raw;

    SpinState(String raw) {
        this.raw = raw;
    }

    public final String getRaw() {
        return raw;
    }
}
