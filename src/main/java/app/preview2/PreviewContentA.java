/*
 * Wraps PreviewLambda.lambdaDefault as a ComposableLambda; it renders a button with a remembered
 * back callback.
 */
package app.preview2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class PreviewContentA {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(872548333, false, PreviewLambda.lambdaDefault);
}
