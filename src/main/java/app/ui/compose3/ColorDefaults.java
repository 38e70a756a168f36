/*
 * Holds a ComposableLambda built once, at class load, around the SYSTEM ThemePreview renderer.
 */
package app.ui.compose3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ColorDefaults {
    public static final ComposableLambda DefaultColors;

    static {
        ThemePreview themePreview = ThemePreview.SYSTEM;
        // The false argument makes the lambda untracked.
        DefaultColors = ComposableLambdaKt.composableLambdaInstance(2138632669, false, themePreview);
    }
}
