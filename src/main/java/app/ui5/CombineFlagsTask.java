/*
 * Coroutine body that writes the logical AND of two Boolean states into a third state. invoke
 * makes a fresh copy through create and runs it at once with Unit. The body never suspends, so one
 * call completes the write and returns Unit.
 */
package app.ui5;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class CombineFlagsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State first;
    public final MutableState result;
    public final MutableState second;

    public CombineFlagsTask(State mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.first = mutableState;
        this.second = mutableState2;
        this.result = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CombineFlagsTask combineFlagsTask = (CombineFlagsTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        combineFlagsTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arguments follow the constructor order first, second, result; reordering them would make
        // the copy write into an input state.
        return new CombineFlagsTask(this.first, this.second, this.result, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resumption value is rethrown before any state is read or
        // written.
        ResultKt.throwOnFailure(obj);
        // Both inputs must hold non-null Booleans, or unboxing throws. The && skips reading second
        // when first is false. Example: first true and second false stores false.
        this.result.setValue(Boolean.valueOf(((Boolean) this.first.getValue()).booleanValue() && ((Boolean) this.second.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
