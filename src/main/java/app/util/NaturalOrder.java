/*
 * Compares two values using the first value's own compareTo; a non-Comparable first value throws
 * ClassCastException.
 */
package app.util;

import java.util.Comparator;

public enum NaturalOrder implements Comparator {
    INSTANCE;

    @Override
    public int compare(Object obj, Object obj2) {
        return ((Comparable) obj).compareTo(obj2);
    }
}
