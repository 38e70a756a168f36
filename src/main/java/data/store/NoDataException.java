/*
 * Checked exception with one shared NO_DATA instance whose message is "no data".
 */
package data.store;

public final class NoDataException extends Exception {

    /**
     * The shared instance captures its stack trace once, when the class is initialised.
     */
    public static final NoDataException NO_DATA = new NoDataException("no data");

    public NoDataException(String str) {
        super(str);
    }
}
