/*
 * Holds one shared composable lambda, created at class load, that renders the GuestsPreview
 * content.
 */
package app.ui.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class GuestsLambdaHolder {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1553603999, false, GuestsPreview.INSTANCE);
}
