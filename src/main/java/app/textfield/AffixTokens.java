/*
 * Builds composable lambda instances once, when the class initialises. prefixStyle keeps the first
 * one, and the static block builds a second without storing it.
 */
package app.textfield;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AffixTokens {

    public static final ComposableLambda prefixStyle = ComposableLambdaKt.composableLambdaInstance(1877914488, false, ToolbarPreviews.previewPadded);

    static {
        ComposableLambdaKt.composableLambdaInstance(-1630527895, false, ToolbarPreviews.previewPaddedAlt);
    }
}
