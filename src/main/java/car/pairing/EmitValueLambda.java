/*
 * Suspend lambda that hands one fixed KeyStatus to a PairingController when run in a coroutine
 * scope. create makes a fresh copy with the same controller and value bound to a new continuation,
 * and invoke builds that copy and runs its body at once. The body emits and returns Unit without
 * ever suspending.
 */
package car.pairing;

import app.control.PairingController;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EmitValueLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PairingController controller;
    public final KeyStatus value;

    public EmitValueLambda(PairingController pairingController, KeyStatus keyStatus, Continuation continuation) {
        super(2, continuation);
        this.controller = pairingController;
        this.value = keyStatus;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new EmitValueLambda(this.controller, this.value, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument must be a CoroutineScope or the cast throws ClassCastException; the
        // body itself never reads it.
        return ((EmitValueLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resumption value is rethrown here, so emit is skipped in that
        // case.
        ResultKt.throwOnFailure(obj);
        this.controller.emit(this.value);
        return Unit.INSTANCE;
    }
}
