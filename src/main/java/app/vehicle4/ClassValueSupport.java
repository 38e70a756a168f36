/*
 * Records once, at class initialization, whether java.lang.ClassValue can be loaded; any Throwable
 * from the lookup counts as absent.
 */
package app.vehicle4;

public abstract class ClassValueSupport {

    public static final boolean HAS_CLASS_VALUE;

    static {
        boolean present;
        try {
            Class.forName("java.lang.ClassValue");
            present = true;
        } catch (Throwable ignored) {
            present = false;
        }
        HAS_CLASS_VALUE = present;
    }
}
