/*
 * Wraps PreviewLambda.lambdaMiddle as a ComposableLambda; it renders the same button as
 * PreviewContentA's content.
 */
package app.preview2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class PreviewContentB {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-771340039, false, PreviewLambda.lambdaMiddle);
}
