/*
 * A coroutine body that sets a Compose boolean state to true once and finishes without suspending;
 * each launch gets its own copy from create, sharing the same state object.
 */
package app.compose6;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;

public final class FlagSetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState flag;

    public FlagSetCoroutine(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.flag = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlagSetCoroutine(this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke uses the scope only for the cast, runs the fresh copy's body at once and always
        // returns Unit.
        FlagSetCoroutine coroutine = (FlagSetCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Nothing here resets the flag, so after the first run it stays true unless other code
        // clears it.
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
