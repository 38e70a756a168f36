/*
 * One float constant for padding, 24.
 */
package app.battery;

public abstract class PaddingSizes {
    public static final float paddingDp = 24;
}
