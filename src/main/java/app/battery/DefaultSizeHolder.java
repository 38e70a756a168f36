/*
 * A single float constant, DEFAULT_SIZE, fixed at 288.
 */
package app.battery;

public abstract class DefaultSizeHolder {
    public static final float DEFAULT_SIZE = 288;
}
