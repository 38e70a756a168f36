/*
 * Suspend lambda launched from PresenterViewModel's constructor that calls StateUpdater.update on
 * its own coroutine scope with a new EventData(27), then returns Unit.
 */
package app.viewmodel5;

import app.result.Outcome;
import app.ui9.StateUpdater;
import client.EventData;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ViewModelSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object argument;

    public ViewModelSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ViewModelSuspendLambda viewModelSuspendLambda = new ViewModelSuspendLambda(2, continuation);
        // The CoroutineScope given to create is kept in argument, because invokeSuspend reads the
        // scope from this field, not from its parameter.
        viewModelSuspendLambda.argument = value;
        return viewModelSuspendLambda;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ViewModelSuspendLambda) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(result);
        // Runs only after a failed result has been rethrown. argument must already hold the scope,
        // which create ensures.
        StateUpdater.update((CoroutineScope) this.argument, new EventData(27));
        return Unit.INSTANCE;
    }
}
