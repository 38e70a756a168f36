/*
 * Root of the font family types. It holds one shared default family and four named generic
 * families, and each named family pairs a platform family name with the string its toString
 * returns.
 */
package app.font;

public abstract class FontFamily {

    public static final DefaultFontFamily DEFAULT = new DefaultFontFamily();
    public static final NamedFontFamily SANS_SERIF = new NamedFontFamily("sans-serif", "FontFamily.SansSerif");
    public static final NamedFontFamily SERIF = new NamedFontFamily("serif", "FontFamily.Serif");
    public static final NamedFontFamily MONOSPACE = new NamedFontFamily("monospace", "FontFamily.Monospace");
    public static final NamedFontFamily CURSIVE = new NamedFontFamily("cursive", "FontFamily.Cursive");

}
