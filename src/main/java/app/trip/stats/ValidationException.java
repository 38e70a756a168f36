/*
 * Checked exception holding nothing beyond its message.
 */
package app.trip.stats;

public final class ValidationException extends Exception {

    public ValidationException(final String message) {
        super(message);
    }

}
