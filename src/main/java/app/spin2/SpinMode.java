package app.spin2;

/**
 * What the biometric S-PIN dialog is shown for.
 */
public enum SpinMode {
    CreateSpin,
    ChangeSpin,
    ResetBiometricSpin,
    ActivateBiometricSpin
}
