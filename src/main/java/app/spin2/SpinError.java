/*
 * A checked exception that carries only a message string.
 */
package app.spin2;

public final class SpinError extends Exception {
    public SpinError(String str) {
        super(str);
    }
}
