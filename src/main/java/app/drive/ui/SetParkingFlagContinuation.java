/*
 * Coroutine block that rewrites a Compose state in one step without suspending: the state becomes
 * true when it holds a Boolean and false when it holds null.
 */
package app.drive.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class SetParkingFlagContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;

    public SetParkingFlagContinuation(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh copy bound to the new continuation but sharing the same state
        // object.
        return new SetParkingFlagContinuation(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetParkingFlagContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any state change.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.state;
        // The test is for null, not for the Boolean's value, so FALSE becomes TRUE, TRUE stays
        // TRUE and null becomes FALSE; two runs starting from null give FALSE, then TRUE. The
        // state must hold a Boolean or null, because any other value fails the cast.
        mutableState.setValue(Boolean.valueOf(((Boolean) mutableState.getValue()) != null));
        return Unit.INSTANCE;
    }
}
