/*
 * Holds DEFAULT, an untracked composable lambda over preview slot SLOT_0 under a fixed key, built
 * at class load.
 */
package app.battery;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class DefaultTransitionHolder {
    public static final ComposableLambda DEFAULT = ComposableLambdaKt.composableLambdaInstance(-1885392151, false, PreviewSamples.SLOT_0);
}
