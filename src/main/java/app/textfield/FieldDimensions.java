/*
 * Holds three fixed float sizes for fields, as plain numbers without units.
 */
package app.textfield;

public abstract class FieldDimensions {

    public static final float minWidth = 96;

    public static final float minHeight = 32;

    public static final float iconSize = 48;
}
