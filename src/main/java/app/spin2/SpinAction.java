package app.spin2;

/**
 * Climate commands that need the S-PIN.
 */
public enum SpinAction {
    StartAuxiliary
}
