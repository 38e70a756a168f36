/*
 * Holds TAB, an untracked composable lambda over preview slot SLOT_7 under a fixed key, built at
 * class load.
 */
package app.battery;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class TabTransitionHolder {
    public static final ComposableLambda TAB = ComposableLambdaKt.composableLambdaInstance(-1923307926, false, PreviewSamples.SLOT_7);
}
