/*
 * Throwable with the fixed message "No Data".
 */
package app.places2;

/**
 * It extends Throwable rather than Exception, so catch (Exception e) does not catch it.
 */
public final class NoDataException extends Throwable {
    public NoDataException() {
        super("No Data");
    }
}
