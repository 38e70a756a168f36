/*
 * Suspend lambda that sets the captured MutableState to true. invoke builds a fresh copy through
 * create, runs its body at once with Unit, and returns Unit; the body has no suspension point.
 */
package app.battery;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.result.Outcome;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class SetTrueSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;

    public SetTrueSuspendLambda(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetTrueSuspendLambda(this.state, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        SetTrueSuspendLambda sl = (SetTrueSuspendLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        sl.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The state write comes after this call, so if it throws the state is left as it was.
        Outcome.throwOnFailure(result);
        Boolean bool = Boolean.TRUE;
        MutableState mutableState = this.state;
        mutableState.setValue(bool);
        return Unit.INSTANCE;
    }
}
