/*
 * Coroutine body that updates an ErrorCallbackTask and then runs its onClear callback. The task is
 * captured at construction, and create rebuilds the lambda around it for each run.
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

public final class ClearLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ErrorCallbackTask state;

    public ClearLambda(ErrorCallbackTask errorCallbackTask, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = errorCallbackTask;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ClearLambda(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation, then runs it at once with Unit.
        return ((ClearLambda) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed input before touching the task.
        kotlin.ResultKt.throwOnFailure(obj);
        ErrorCallbackTask errorCallbackTask = this.state;
        // The state update comes before the callback, so onClear runs after the task's state has
        // been replaced.
        StateUpdater.update(errorCallbackTask, new ConstantSupplier(23));
        ((Function0) errorCallbackTask.onClear).invoke();
        return Unit.INSTANCE;
    }
}
