/*
 * A FontFamily2 that adds nothing except a fixed debug string returned by toString.
 */
package app.font;

public final class DefaultFontFamily extends FontFamily2 {

    @Override
    public String toString() {
        return "FontFamily.Default";
    }
}
