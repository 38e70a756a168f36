package app.ui.compose3;

/**
 * Holds a composable lambda wrapping the LIGHT preview.
 */
public abstract class TypographyDefaults {
    public static final C0.f_2 DefaultStyle;

    static {
        ThemePreview themePreview = ThemePreview.LIGHT;
        // The integer key identifies this lambda and should stay unique.
        DefaultStyle = new C0.f_2(themePreview, false, 1262832371);
    }
}
