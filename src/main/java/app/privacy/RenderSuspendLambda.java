/*
 * Suspend lambda that takes a PaymentOptionType and does nothing with it. invoke builds a fresh
 * instance and runs its body, which only rethrows a failed result and returns Unit.
 */
package app.privacy;

import app.climate4.PaymentOptionType;
import app.result.Outcome;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RenderSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public RenderSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value is not stored, so the PaymentOptionType never reaches the body, and the arity
        // is always reset to 2.
        return new RenderSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A value that is not a PaymentOptionType fails here with ClassCastException.
        return ((RenderSuspendLambda) create((PaymentOptionType) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
