/*
 * Holds SECONDARY, an untracked composable lambda over preview slot SLOT_1 under a fixed key,
 * created at class initialization.
 */
package app.battery;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class SecondaryTransitionHolder {
    public static final ComposableLambda SECONDARY = ComposableLambdaKt.composableLambdaInstance(1942055605, false, PreviewSamples.SLOT_1);
}
