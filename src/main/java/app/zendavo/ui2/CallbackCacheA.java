/*
 * Builds two ComposableLambda instances once, in the static initializer, each wrapping an
 * ErrorAndEmptySlots content slot with tracking off, so every reader shares the same objects.
 */
package app.zendavo.ui2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class CallbackCacheA {
    public static final ComposableLambda cachedLambdaA;
    public static final ComposableLambda cachedLambdaB;

    static {
        cachedLambdaA = ComposableLambdaKt.composableLambdaInstance(947131445, false, ErrorAndEmptySlots.ContentSlot0);
        cachedLambdaB = ComposableLambdaKt.composableLambdaInstance(-310488491, false, ErrorAndEmptySlots.ContentSlot1);
    }
}
