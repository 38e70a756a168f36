/*
 * Unchecked exception wrapping an underlying cause together with a descriptive message.
 */
package app.data3;

public final class DataRuntimeException extends RuntimeException {
    public DataRuntimeException(String str, Throwable th) {
        super(str, th);
    }
}
