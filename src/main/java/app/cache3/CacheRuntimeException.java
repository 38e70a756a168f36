/*
 * Unchecked exception that carries a message and the underlying cause given at construction.
 */
package app.cache3;

public final class CacheRuntimeException extends RuntimeException {
    public CacheRuntimeException(String str, Throwable th) {
        super(str, th);
    }
}
