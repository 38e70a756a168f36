/*
 * Builds eight untracked composable lambdas at class initialization, each wrapping a slot body
 * under its own fixed key, and exposes the two built from the card footer slots as FOOTER and
 * FOOTER_ALT.
 */
package app.battery;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ButtonTransitionHolder {
    public static final ComposableLambda FOOTER;
    public static final ComposableLambda FOOTER_ALT;

    static {
        ComposableLambdaKt.composableLambdaInstance(10531248, false, PreviewSamples.SLOT_2);
        ComposableLambdaKt.composableLambdaInstance(-80662625, false, PreviewSamples.SLOT_3);
        ComposableLambdaKt.composableLambdaInstance(-663555993, false, CardContentFactory.cardHeaderSlot);
        ComposableLambdaKt.composableLambdaInstance(1785615509, false, CardContentFactory.cardHeaderSlotAlt);
        // Reading FOOTER or FOOTER_ALT for the first time runs the whole static block, so all
        // eight calls happen together, in this order.
        FOOTER = ComposableLambdaKt.composableLambdaInstance(-1220235429, false, CardContentFactory.cardFooterSlot);
        FOOTER_ALT = ComposableLambdaKt.composableLambdaInstance(1622461933, false, CardContentFactory.cardFooterSlotAlt);
        ComposableLambdaKt.composableLambdaInstance(1536514285, false, CardContentFactory.featureCardSlot);
        ComposableLambdaKt.composableLambdaInstance(-430929948, false, CardContentFactory.featureCardBottomSlot);
    }
}
