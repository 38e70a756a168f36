package app.spin2;

/**
 * What the S-PIN form asks the S-PIN for.
 */
public enum SpinRequestType {
    CreateSpin,
    ChangeSpin,
    ResetSpin,
    VerifySpin
}
