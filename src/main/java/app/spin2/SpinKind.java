package app.spin2;

/**
 * Access commands that need the S-PIN.
 */
public enum SpinKind {
    LockVehicle
}
