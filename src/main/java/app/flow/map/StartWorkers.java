/*
 * Suspend lambda that, given a coroutine scope, launches two VentilationViewModel collectors in
 * it, CombinedCollector and then UpdateCollector. It returns without waiting for either collector.
 */
package app.flow.map;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.result.Outcome;

public final class StartWorkers extends SuspendLambda implements Function2 {
    /**
     * Holds the CoroutineScope passed to create; invokeSuspend launches into it.
     */
    public Object L$0;
    public final VentilationViewModel this$0;

    public StartWorkers(VentilationViewModel ventilationViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = ventilationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartWorkers startWorkers = new StartWorkers(this.this$0, continuation);
        startWorkers.L$0 = obj;
        return startWorkers;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke returns whatever invokeSuspend returns, which is the second launch's Job.
        return ((StartWorkers) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // The Job of this first launch is not kept, so the first collector can only be stopped by
        // cancelling the scope.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CombinedCollector(this.this$0, null));
        // Both launches use DEFAULT start and return at once, so the two collectors run
        // concurrently.
        return BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateCollector(this.this$0, null));
    }
}
