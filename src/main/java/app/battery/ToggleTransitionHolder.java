/*
 * Builds four untracked composable lambdas over the card gauge slots at class initialization,
 * exposing the plain and padded gauge ones as GAUGE and GAUGE_PADDED.
 */
package app.battery;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ToggleTransitionHolder {
    public static final ComposableLambda GAUGE;
    public static final ComposableLambda GAUGE_PADDED;

    static {
        // Reading either field for the first time runs all four calls, in this order.
        GAUGE = ComposableLambdaKt.composableLambdaInstance(-610144948, false, CardContentFactory.gaugeSlot);
        GAUGE_PADDED = ComposableLambdaKt.composableLambdaInstance(-1368120755, false, CardContentFactory.gaugeSlotPadded);
        ComposableLambdaKt.composableLambdaInstance(1851766618, false, CardContentFactory.gaugeSlotAlt);
        ComposableLambdaKt.composableLambdaInstance(933468554, false, CardContentFactory.gaugeSlotPaddedAlt);
    }
}
