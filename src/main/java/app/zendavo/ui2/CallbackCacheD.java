/*
 * Creates the ComposableLambda instances for ErrorAndEmptySlots content slots 10 and 11 once at
 * class initialization, with tracking off, and keeps them in final static fields for shared reuse.
 */
package app.zendavo.ui2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class CallbackCacheD {
    public static final ComposableLambda cachedLambdaL;
    public static final ComposableLambda cachedLambdaM;

    static {
        cachedLambdaL = ComposableLambdaKt.composableLambdaInstance(-505281829, false, ErrorAndEmptySlots.ContentSlot10);
        cachedLambdaM = ComposableLambdaKt.composableLambdaInstance(-1053456133, false, ErrorAndEmptySlots.ContentSlot11);
    }
}
