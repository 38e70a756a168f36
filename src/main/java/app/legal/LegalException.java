/*
 * Checked base exception for the legal errors, built from a message alone.
 */
package app.legal;

public abstract class LegalException extends Exception {

    public LegalException(String message) {
        super(message);
    }


}
