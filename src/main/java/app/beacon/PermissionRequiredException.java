/*
 * Base throwable for missing-permission errors, whose getMessage returns the message field stored
 * here.
 */
package app.beacon;

public abstract class PermissionRequiredException extends Throwable {
    public final String message;

    public PermissionRequiredException(String message) {
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
