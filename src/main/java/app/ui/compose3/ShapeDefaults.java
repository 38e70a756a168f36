package app.ui.compose3;

/**
 * Holds a composable lambda wrapping the DARK preview.
 */
public abstract class ShapeDefaults {
    public static final C0.f_2 DefaultShape;

    static {
        ThemePreview themePreview = ThemePreview.DARK;
        // The integer key identifies this lambda and should stay unique.
        DefaultShape = new C0.f_2(themePreview, false, 2064417040);
    }
}
