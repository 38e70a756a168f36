/*
 * Suspend lambda that emits CarStatusRepository.INSTANCE to a PairingController when run in a
 * coroutine scope. create makes a fresh copy bound to the given continuation and invoke builds
 * that copy and runs its body immediately. The body emits once and returns Unit without
 * suspending.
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

public final class UnitEmitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PairingController controller;

    public UnitEmitLambda(PairingController pairingController, Continuation continuation) {
        super(2, continuation);
        this.controller = pairingController;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new UnitEmitLambda(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope must be a CoroutineScope or the cast throws; the body itself does not use it.
        return ((UnitEmitLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resumption value is rethrown, so nothing is emitted in that case.
        ResultKt.throwOnFailure(obj);
        this.controller.emit(CarStatusRepository.INSTANCE);
        return Unit.INSTANCE;
    }
}
