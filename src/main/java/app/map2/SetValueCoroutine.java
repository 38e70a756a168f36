/*
 * Suspend lambda, run in a CoroutineScope, that writes the captured padding into a MutableState
 * and completes without suspending.
 */
package app.map2;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final PaddingValues value;

    public SetValueCoroutine(MutableState mutableState, PaddingValues contentPadding, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
        this.value = contentPadding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh copy for the scope and continuation, runs it at once and returns Unit. The
        // scope argument is only cast, never kept.
        SetValueCoroutine setValueCoroutine = (SetValueCoroutine)this.create(
                (CoroutineScope)obj,
                (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        setValueCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped, and each copy shares the same state and value.
        return new SetValueCoroutine(this.state, this.value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here before the state is touched.
        ResultKt.throwOnFailure(obj);
        this.state.setValue(this.value);
        return Unit.INSTANCE;
    }
}
