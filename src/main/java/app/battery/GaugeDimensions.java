/*
 * Three float constants: gauge width 290, gauge height 390 and padding 24.
 */
package app.battery;

public abstract class GaugeDimensions {
    public static final float gaugeWidth = 290;
    public static final float gaugeHeight = 390;
    public static final float gaugePadding = 24;
}
