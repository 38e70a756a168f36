/*
 * Exception with a single shared instance carrying a fixed message, for signalling that the
 * consent step is not needed.
 */
package consent;

public final class PrivacyNotRequiredException extends Exception {
    public static final PrivacyNotRequiredException NOT_REQUIRED = new PrivacyNotRequiredException("Eprivacy is not required");

    public PrivacyNotRequiredException(String message) {
        super(message);
    }
}
