/*
 * Checked exception whose only content is the given message.
 */
package app.trip.stats;

public final class NetworkException extends Exception {

    public NetworkException(final String message) {
        super(message);
    }

}
