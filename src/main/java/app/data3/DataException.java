/*
 * Checked exception carrying only a message, with no cause, that callers must declare or catch.
 */
package app.data3;

public final class DataException extends Exception {
    public DataException(String str) {
        super(str);
    }
}
