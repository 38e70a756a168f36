/*
 * Checked exception with a message, caught by SetUserPropertyJob and reported.
 */
package analytics;

public final class UserPropertyException extends Exception {
    public UserPropertyException(String message) {
        super(message);
    }
}
