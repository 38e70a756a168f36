package app.font;

import android.graphics.Typeface;

/**
 * Creates typefaces from a weight holder and a style int, either for the default family or for a
 * given named family.
 */
public interface TypefaceLoader {
    Typeface createTypeface(TextIndentHolder fontWeight, int fontStyle);

    Typeface createNamedTypeface(NamedFontFamily namedFontFamily, TextIndentHolder fontWeight, int fontStyle);
}
