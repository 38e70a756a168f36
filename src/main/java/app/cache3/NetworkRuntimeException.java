/*
 * Unchecked exception that keeps a message and the cause it wraps, both set once.
 */
package app.cache3;

public final class NetworkRuntimeException extends RuntimeException {
    public NetworkRuntimeException(String str, Throwable th) {
        super(str, th);
    }
}
