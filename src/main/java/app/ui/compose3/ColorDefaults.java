package app.ui.compose3;

/**
 * Holds a composable lambda wrapping the SYSTEM preview.
 */
public abstract class ColorDefaults {
    public static final C0.f_2 DefaultColors;

    static {
        ThemePreview themePreview = ThemePreview.SYSTEM;
        // The integer key identifies this lambda and should stay unique.
        DefaultColors = new C0.f_2(themePreview, false, 2138632669);
    }
}
