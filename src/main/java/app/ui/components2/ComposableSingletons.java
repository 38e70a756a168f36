/*
 * Holds five ComposableLambda instances that the static initializer builds once around the cached
 * ItemContent and PreviewContent lambdas, so every caller shares the same wrappers. Each wrapper
 * gets its own fixed integer key and false for the tracked flag. The three itemContent fields wrap
 * ItemContent's three cached instances, and the two preview fields wrap PreviewContent's two.
 */
package app.ui.components2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda itemContent;
    public static final ComposableLambda itemContentAlt;
    public static final ComposableLambda itemContentExtra;
    public static final ComposableLambda previewContent;
    public static final ComposableLambda previewContentAlt;

    static {
        ItemContent first = ItemContent.cachedLambda;
        itemContent = ComposableLambdaKt.composableLambdaInstance(288081726, false, first);
        ItemContent second = ItemContent.cachedLambdaAlt;
        itemContentAlt = ComposableLambdaKt.composableLambdaInstance(636114270, false, second);
        ItemContent third = ItemContent.cachedLambdaExtra;
        itemContentExtra = ComposableLambdaKt.composableLambdaInstance(1080414398, false, third);
        PreviewContent preview = PreviewContent.cachedLambda;
        previewContent = ComposableLambdaKt.composableLambdaInstance(-651470426, false, preview);
        PreviewContent previewAlt = PreviewContent.cachedLambdaAlt;
        previewContentAlt = ComposableLambdaKt.composableLambdaInstance(-387773401, false, previewAlt);
    }
}
