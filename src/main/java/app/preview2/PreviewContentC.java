/*
 * Wraps PreviewLambda.lambdaLast as a ComposableLambda, which shows the spinner branch unless the
 * composer lets it skip.
 */
package app.preview2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class PreviewContentC {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-201786071, false, PreviewLambda.lambdaLast);
}
