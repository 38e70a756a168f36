/*
 * Checked exception that just carries a message string.
 */
package app.trip.stats;

public final class StorageException extends Exception {

    public StorageException(final String message) {
        super(message);
    }

}
