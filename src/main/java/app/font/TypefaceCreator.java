/*
 * A singleton around the Typeface.create overload, available from API 28, that derives a typeface
 * at an exact numeric weight and italic flag from a base typeface.
 */
package app.font;

import android.graphics.Typeface;

public final class TypefaceCreator {
    public static final TypefaceCreator INSTANCE = new TypefaceCreator();

    public final Typeface createFromTypeface(Typeface typeface, int weight, boolean isItalic) {
        return Typeface.create(typeface, weight, isItalic);
    }
}
