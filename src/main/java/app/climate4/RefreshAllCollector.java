/*
 * Starts three child coroutines for an AirConditionerViewModel in the given scope:
 * ClimateStateCollector, ObserveHeaterCoroutine and RefreshStatusCoroutine. create keeps the scope
 * and invoke runs a fresh copy. invokeSuspend launches all three without waiting and returns the
 * Job of the last.
 */
package app.climate4;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Outcome;

public final class RefreshAllCollector extends SuspendLambda implements Function2 {
    public Object scope;
    public final AirConditionerViewModel viewModel;

    public RefreshAllCollector(AirConditionerViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RefreshAllCollector inst = new RefreshAllCollector(viewModel, continuation);
        // The scope must be kept, since the three coroutines are launched in it and so become
        // children of its job and are cancelled with it.
        inst.scope = value;
        return inst;
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        RefreshAllCollector inst = (RefreshAllCollector) create((CoroutineScope) arg, (Continuation) completion);
        // Unlike the blocks that return Unit, this returns whatever invokeSuspend returns, here
        // the last launched Job.
        return inst.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        AirConditionerViewModel vm = viewModel;
        // Each launch returns at once, so the three coroutines run side by side with no order
        // among them and this method never suspends.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClimateStateCollector(vm, null));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveHeaterCoroutine(vm, null));
        Object refreshJob = kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshStatusCoroutine(vm, null));
        // Only the third Job is returned; the first two are reachable only through the scope's
        // job.
        return refreshJob;
    }
}
