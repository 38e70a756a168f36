/*
 * Holds ComposeBlock.secondary, the manual screen body, as one shared composable lambda built when
 * the class loads, with tracking turned off.
 */
package app.compose5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SecondaryLambdaHolder {
    public static final ComposableLambda secondaryLambda = ComposableLambdaKt.composableLambdaInstance(-2013428954, false, ComposeBlock.secondary);
}
