/*
 * Starts two child coroutines for a PlanEditViewModel in the given scope: ClimateLoadCoroutine and
 * CollectStatusCoroutine. create keeps the scope, invoke runs a fresh copy and returns Unit, and
 * invokeSuspend launches both without waiting.
 */
package app.climate4;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.Outcome;

public final class RefreshSubscriber extends SuspendLambda implements Function2 {
    public Object scope;
    public final PlanEditViewModel viewModel;

    public RefreshSubscriber(PlanEditViewModel vm, Continuation continuation) {
        super(2, continuation);
        viewModel = vm;
    }

    public final Continuation create(Object value, Continuation continuation) {
        RefreshSubscriber inst = new RefreshSubscriber(viewModel, continuation);
        // The scope is stored so the children are launched in it and cancelled with its job.
        inst.scope = value;
        return inst;
    }

    public final Object invoke(Object arg, Object completion) {
        // A non-CoroutineScope argument fails here with ClassCastException before anything is
        // launched.
        RefreshSubscriber inst = (RefreshSubscriber) create((CoroutineScope) arg, (Continuation) completion);
        Unit r = Unit.INSTANCE;
        inst.invokeSuspend(r);
        return r;
    }


    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        CoroutineScope scope = (CoroutineScope) this.scope;
        PlanEditViewModel vm = viewModel;
        // Both launches return at once, so the two coroutines run side by side and the Jobs are
        // not kept.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClimateLoadCoroutine(vm, null));
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CollectStatusCoroutine(vm, null));
        return Unit.INSTANCE;
    }
}
