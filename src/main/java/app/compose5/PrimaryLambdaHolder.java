/*
 * Holds ComposeBlock.primary, the empty-state body, as one shared composable lambda built when the
 * class loads, with tracking turned off.
 */
package app.compose5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PrimaryLambdaHolder {
    public static final ComposableLambda primaryLambda = ComposableLambdaKt.composableLambdaInstance(445092766, false, ComposeBlock.primary);
}
