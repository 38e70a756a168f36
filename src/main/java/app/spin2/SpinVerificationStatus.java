package app.spin2;

/**
 * The backend's verdict on an entered S-PIN, with the status text it sends.
 */
public enum SpinVerificationStatus {
    CorrectSpin("CORRECT_SPIN"),
    IncorrectSpin("INCORRECT_SPIN"),
    LockedSpin("LOCKED_SPIN"),
    Unknown("UNKNOWN");

    private final String raw;

    SpinVerificationStatus(String raw) {
        this.raw = raw;
    }

    public final String getRaw() {
        return raw;
    }
}
