/*
 * Holds a ComposableLambda created once at class load around the LIGHT ThemePreview renderer.
 */
package app.ui.compose3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TypographyDefaults {
    public static final ComposableLambda DefaultStyle;

    static {
        ThemePreview themePreview = ThemePreview.LIGHT;
        // Untracked (false); the integer is the key given to the runtime.
        DefaultStyle = ComposableLambdaKt.composableLambdaInstance(1262832371, false, themePreview);
    }
}
