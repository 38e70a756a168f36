/*
 * Holds a single ComposableLambda for ErrorAndEmptySlots.ContentSlot2, created once when the class
 * initializes, with tracking off.
 */
package app.zendavo.ui2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class CallbackCacheB {
    public static final ComposableLambda cachedLambdaC;

    static {
        cachedLambdaC = ComposableLambdaKt.composableLambdaInstance(585798481, false, ErrorAndEmptySlots.ContentSlot2);
    }
}
