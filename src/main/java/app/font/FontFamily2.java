/*
 * An abstract FontFamily that adds no members; the default family and the named families extend
 * it.
 */
package app.font;

public abstract class FontFamily2 extends FontFamily {
}
