/*
 * Holds a ComposableLambda created once at class load around the DARK ThemePreview renderer.
 */
package app.ui.compose3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ShapeDefaults {
    public static final ComposableLambda DefaultShape;

    static {
        ThemePreview themePreview = ThemePreview.DARK;
        // Untracked because of the false argument, keyed by the given integer.
        DefaultShape = ComposableLambdaKt.composableLambdaInstance(2064417040, false, themePreview);
    }
}
