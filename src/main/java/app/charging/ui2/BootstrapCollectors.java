/*
 * Coroutine body that a ForecastViewModel runs from its constructor through runAction. It launches
 * two child jobs, LoadDepartureTimersSuspend and ObserveFlowSuspend, in the scope it is invoked
 * with, using the default context and start mode. create stores that scope in L$0 on a fresh
 * instance, invoke runs that instance, and invokeSuspend reads L$0 back. Both children therefore
 * share the scope and its cancellation.
 */
package app.charging.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class BootstrapCollectors extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final ForecastViewModel this$0;

    public BootstrapCollectors(ForecastViewModel forecastViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = forecastViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        BootstrapCollectors bootstrapCollectors = new BootstrapCollectors(this.this$0, continuation);
        bootstrapCollectors.L$0 = obj;
        return bootstrapCollectors;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((BootstrapCollectors) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before either launch happens.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Neither launch is awaited. The body returns Unit at once while both children keep
        // running in the scope.
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadDepartureTimersSuspend(this.this$0, null));
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveFlowSuspend(this.this$0, null));
        return Unit.INSTANCE;
    }
}
