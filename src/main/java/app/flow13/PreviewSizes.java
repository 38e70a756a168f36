/*
 * Two fixed float dimensions, 264 wide and 149 high, set once at class load.
 */
package app.flow13;

public abstract class PreviewSizes {

    public static final float width;

    public static final float height;

    static {
        width = 264;
        height = 149;
    }
}
