/*
 * Holds CARD, an untracked composable lambda over preview slot SLOT_8 under a fixed key, created
 * at class load.
 */
package app.battery;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class CardTransitionHolder {
    public static final ComposableLambda CARD = ComposableLambdaKt.composableLambdaInstance(-1274517413, false, PreviewSamples.SLOT_8);
}
