package app.spin2;

/**
 * Requests that need the S-PIN, as the S-PIN flow receives them from the screens.
 */
public enum SpinCommand {
    ActivateBiometricSpin,
    StartAirConditioning
}
