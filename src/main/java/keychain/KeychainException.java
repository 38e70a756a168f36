/*
 * Unchecked exception for keychain failures, with an optional underlying cause to chain.
 */
package keychain;

public final class KeychainException extends RuntimeException {
    public KeychainException(String message) {
        super(message);
    }

    public KeychainException(String message, Throwable cause) {
        super(message, cause);
    }
}
