package app.spin2;

/**
 * S-PIN operation in progress in the S-PIN state.
 */
public enum SpinOperation {
    ChangeSpin,
    ResetSpin
}
