/*
 * Another checked exception with only a message, separate from SpinError.
 */
package app.spin2;

public final class SpinException2 extends Exception {

    public SpinException2(String str) {
        super(str);
    }
}
