package app.spin2;

/**
 * How the user enters the S-PIN: typed, or released by biometrics.
 */
public enum SpinEntryMode {
    MANUAL,
    BIOMETRICS
}
