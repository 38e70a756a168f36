/*
 * Starts DeviceStateCombiner and LoadCollector for a PlanEditViewModel as children of the given
 * scope. create stores the scope, invoke returns whatever invokeSuspend returns, and invokeSuspend
 * launches both without waiting and returns the second Job.
 */
package app.climate4;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Outcome;

public final class ReloadCollector extends SuspendLambda implements Function2 {
    public Object scope;
    public final PlanEditViewModel viewModel;

    public ReloadCollector(PlanEditViewModel vm, Continuation continuation) {
        super(2, continuation);
        viewModel = vm;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ReloadCollector inst = new ReloadCollector(viewModel, continuation);
        // Without the stored scope the launches would have nowhere to attach, since invokeSuspend
        // reads it back from this field.
        inst.scope = value;
        return inst;
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        ReloadCollector inst = (ReloadCollector) create((CoroutineScope) arg, (Continuation) completion);
        // The result, here the LoadCollector Job, goes straight to the caller instead of Unit.
        return inst.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        PlanEditViewModel vm = viewModel;
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeviceStateCombiner(vm, null));
        // Only this second Job is returned; the DeviceStateCombiner Job can be reached only
        // through the scope's job.
        Object r = kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCollector(vm, null));
        return r;
    }
}
