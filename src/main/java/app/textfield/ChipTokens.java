/*
 * The static block builds three composable lambda instances in textual order. Only the second is
 * kept, as labelStyle; the other two are created but not stored.
 */
package app.textfield;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChipTokens {

    public static final ComposableLambda labelStyle;

    static {
        ComposableLambdaKt.composableLambdaInstance(1783937723, false, ComposableLambdas.animatedVisibilityContent);
        labelStyle = ComposableLambdaKt.composableLambdaInstance(-1125099864, false, ToolbarPreviews.previewBareAlt);
        ComposableLambdaKt.composableLambdaInstance(550451426, false, ComposableLambdas.scrimContent);
    }
}
