package app.spin2;

/**
 * Access commands that need the S-PIN and a nonce.
 */
public enum SpinType {
    UnlockVehicle
}
