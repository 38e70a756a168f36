/*
 * Holds one ComposableLambda, built at class initialization around ComposableSingletons.INSTANCE,
 * with tracking turned off.
 */
package app.ui.lambdas2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-1710400249, false, ComposableSingletons.INSTANCE);
}
