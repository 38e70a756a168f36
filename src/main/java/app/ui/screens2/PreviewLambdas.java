package app.ui.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PreviewLambdas {
    /**
     * Each key must stay unique and stable, since it identifies the lambda's group across
     * recompositions.
     */
    public static final ComposableLambda FIRST_LAMBDA = ComposableLambdaKt.composableLambdaInstance(-1506301587, false, LazyItemContent.titleItem);
    public static final ComposableLambda SECOND_LAMBDA = ComposableLambdaKt.composableLambdaInstance(-1022371242, false, LazyItemContent.detailItem);
    public static final ComposableLambda THIRD_LAMBDA = ComposableLambdaKt.composableLambdaInstance(1341995409, false, LazyItemContent.actionItem);
    public static final ComposableLambda FOURTH_LAMBDA = ComposableLambdaKt.composableLambdaInstance(1622053242, false, LazyItemContent.inputItem);

    /**
     * The same lambdas under the names the guest users list reads them by (MultiCaseLambda): the header over the
     * guests, the header over the pending invitations, and the loading placeholder's header and rows.
     */
    public static final ComposableLambda primaryHeader = FIRST_LAMBDA;
    public static final ComposableLambda secondaryHeader = SECOND_LAMBDA;
    public static final ComposableLambda placeholderHeader = THIRD_LAMBDA;
    public static final ComposableLambda placeholderContent = FOURTH_LAMBDA;
}
