/*
 * One shared zero-length Object array that callers can reuse instead of allocating a new one.
 */
package app.util;

public abstract class EmptyArrays {
    public static final Object[] EMPTY_ARRAY = new Object[0];
}
