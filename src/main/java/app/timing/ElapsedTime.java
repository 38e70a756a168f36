/*
 * Reports nanoseconds elapsed since this class was initialized.
 */
package app.timing;

public abstract class ElapsedTime {

    public static final int MARKER;

    static {
        MARKER = 0;
    }

    /**
     * Captured once, during class initialization.
     */
    public static final long startNanos = System.nanoTime();

    public static long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }
}
