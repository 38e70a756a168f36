/*
 * One float constant for stroke width, 6.
 */
package app.battery;

public abstract class ProgressDimensions {
    public static final float strokeWidth = 6;
}
