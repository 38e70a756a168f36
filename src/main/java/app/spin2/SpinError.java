package app.spin2;

/**
 * Error carrying a message, built on the d3 base type.
 */
public final class SpinError extends d3.d_2 {
    public SpinError(String str) {
        super(str);
    }
}
