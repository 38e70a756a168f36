/*
 * Coroutine body that a DepartureTimersViewModel runs from its constructor through runAction. It
 * launches DeparturePlanObserver and DeparturePlanCollector as two children of the scope it is
 * invoked with, using the default context and start mode. create keeps that scope in L$0 on a new
 * instance, invoke runs that instance, and invokeSuspend takes the scope back out of L$0.
 * Cancelling the scope stops both children.
 */
package app.charging.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class CollectorsStarter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final DepartureTimersViewModel this$0;

    public CollectorsStarter(DepartureTimersViewModel departureTimersViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = departureTimersViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        CollectorsStarter collectorsStarter = new CollectorsStarter(this.this$0, continuation);
        collectorsStarter.L$0 = obj;
        return collectorsStarter;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CollectorsStarter) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption is rethrown here, so no collector is launched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // The same DeparturePlanCollector type is launched again by onRefresh. Each launch is a
        // separate, un-awaited job.
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeparturePlanObserver(this.this$0, null));
        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeparturePlanCollector(this.this$0, null));
        return Unit.INSTANCE;
    }
}
