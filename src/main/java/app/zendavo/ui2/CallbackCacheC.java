/*
 * Creates eight shared ComposableLambda instances during class initialization: seven wrap
 * ErrorAndEmptySlots content slots 3 through 9 and the last wraps ZendaVoContent.INSTANCE. Each is
 * built with tracking off and a fixed integer key. The fields are final, so every reference sees
 * the same instance for as long as the class stays loaded.
 */
package app.zendavo.ui2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class CallbackCacheC {
    public static final ComposableLambda cachedLambdaD;
    public static final ComposableLambda cachedLambdaE;
    public static final ComposableLambda cachedLambdaF;
    public static final ComposableLambda cachedLambdaG;
    public static final ComposableLambda cachedLambdaH;
    public static final ComposableLambda cachedLambdaI;
    public static final ComposableLambda cachedLambdaJ;
    public static final ComposableLambda cachedLambdaK;

    static {
        cachedLambdaD = ComposableLambdaKt.composableLambdaInstance(557943369, false, ErrorAndEmptySlots.ContentSlot3);
        cachedLambdaE = ComposableLambdaKt.composableLambdaInstance(319631465, false, ErrorAndEmptySlots.ContentSlot4);
        cachedLambdaF = ComposableLambdaKt.composableLambdaInstance(-1616157642, false, ErrorAndEmptySlots.ContentSlot5);
        cachedLambdaG = ComposableLambdaKt.composableLambdaInstance(-400678099, false, ErrorAndEmptySlots.ContentSlot6);
        cachedLambdaH = ComposableLambdaKt.composableLambdaInstance(1960082798, false, ErrorAndEmptySlots.ContentSlot7);
        cachedLambdaI = ComposableLambdaKt.composableLambdaInstance(25876399, false, ErrorAndEmptySlots.ContentSlot8);
        cachedLambdaJ = ComposableLambdaKt.composableLambdaInstance(-1908330000, false, ErrorAndEmptySlots.ContentSlot9);
        // Unlike the other seven, this entry wraps the ZendaVoContent singleton instead of an
        // ErrorAndEmptySlots slot.
        cachedLambdaK = ComposableLambdaKt.composableLambdaInstance(954419784, false, ZendaVoContent.INSTANCE);
    }
}
