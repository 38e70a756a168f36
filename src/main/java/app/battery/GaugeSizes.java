/*
 * Three float constants: gauge width 330, gauge height 430 and stroke width 26.
 */
package app.battery;

public abstract class GaugeSizes {
    public static final float gaugeWidth = 330;
    public static final float gaugeHeight = 430;
    public static final float strokeWidth = 26;
}
