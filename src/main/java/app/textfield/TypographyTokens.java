/*
 * Builds six composable lambda instances when the class initialises and keeps two of them in
 * fields. Java runs the static field initialisers first, in textual order, then the static block,
 * whose four instances are created but not stored.
 */
package app.textfield;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class TypographyTokens {

    public static final ComposableLambda filledLabelStyle = ComposableLambdaKt.composableLambdaInstance(941743398, false, ComposableLambdas.modalDrawerContent);

    /**
     * Built right after filledLabelStyle and before any instance in the static block.
     */
    public static final ComposableLambda outlinedLabelStyle = ComposableLambdaKt.composableLambdaInstance(1811538240, false, ToolbarPreviews.previewBare);

    static {
        ComposableLambdaKt.composableLambdaInstance(1696543254, false, ComposableLambdas.modalBottomSheetContent);
        ComposableLambdaKt.composableLambdaInstance(-175707387, false, ToolbarPreviews.previewFill);
        ComposableLambdaKt.composableLambdaInstance(-792953783, false, ComposableLambdas.standardBottomSheetContent);
        ComposableLambdaKt.composableLambdaInstance(1250442806, false, ToolbarPreviews.previewFillAlt);
    }
}
