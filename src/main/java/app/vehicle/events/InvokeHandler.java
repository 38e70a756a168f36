/*
 * Suspend lambda that runs a stored Function0 inside a coroutine scope. invoke makes a fresh copy
 * through create and runs it at once, without suspending. The scope argument is not used, and the
 * action's own return value is dropped in favor of Unit.
 */
package app.vehicle.events;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.result.Outcome;

public final class InvokeHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    public InvokeHandler(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeHandler) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only action carries over to the new instance; the CoroutineScope passed as obj is
        // ignored.
        return new InvokeHandler(this.action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Outcome.throwOnFailure receives the incoming obj before the action runs, so the action
        // is reached only if that call returns normally.
        Outcome.throwOnFailure(obj);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
