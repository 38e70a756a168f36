/*
 * One float constant giving an icon size of 24.
 */
package app.battery;

public abstract class IconSizes {
    public static final float iconSize = 24;
}
