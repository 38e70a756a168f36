/*
 * Holds one shared composable lambda wrapping LazyItemContent.visibilityItem, created once at
 * class load.
 */
package app.ui.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(40402231, false, LazyItemContent.visibilityItem);
}
