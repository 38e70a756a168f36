/*
 * Coroutine body that updates a possibly null ErrorCallbackTask and runs its onConnect callback.
 * Unlike ClearLambda it accepts a null task, in which case running it does nothing.
 */
package car.pairing;

import app.resources.ConstantSupplier;
import app.ui9.StateUpdater;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import tasks.ErrorCallbackTask;

public final class ConnectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ErrorCallbackTask state;

    public ConnectLambda(ErrorCallbackTask messageContext, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.state = messageContext;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ConnectLambda(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh copy for the given continuation and runs it immediately with Unit.
        return ((ConnectLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed input is rethrown before the null check.
        kotlin.ResultKt.throwOnFailure(obj);
        ErrorCallbackTask errorCallbackTask = this.state;
        // With a null task, neither the update nor the callback happens, and the body still
        // completes with Unit.
        if (errorCallbackTask != null) {
            // The update runs before onConnect, so the callback sees the new state. onConnect must
            // be a Function0, or the cast fails.
            StateUpdater.update(errorCallbackTask, new ConstantSupplier(24));
            ((Function0) errorCallbackTask.onConnect).invoke();
        }
        return Unit.INSTANCE;
    }
}
