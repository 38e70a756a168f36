package app.compose3;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import billing.address.FlowMapper;

/**
 * Collects the state flow's mapped flag in the given scope and runs onTrue or onFalse for each
 * distinct value.
 */
public final class CollectorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final kotlinx.coroutines.flow.MutableStateFlow stateFlow;
    public Object scope;
    public final Function0 onTrue;
    public final Function0 onFalse;

    public CollectorLambda(kotlinx.coroutines.flow.MutableStateFlow stateFlow, Function0 function0, Function0 function02, Continuation continuation) {
        super(2, continuation);
        this.stateFlow = stateFlow;
        this.onTrue = function0;
        this.onFalse = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CollectorLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Function0 function0 = this.onTrue;
        Function0 function02 = this.onFalse;
        CollectorLambda collectorLambda = new CollectorLambda(this.stateFlow, function0, function02, continuation);
        // Keeps the receiver scope so invokeSuspend launches the collection there.
        collectorLambda.scope = obj;
        return collectorLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        kotlinx.coroutines.flow.StateFlow counts = this.stateFlow.getSubscriptionCount();
        // The o call over the mapper is expected to drop repeated values, so callbacks fire only
        // on changes.
        Flow flow = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(new FlowMapper(counts, 7));
        ToggleSuspendLambda toggleSuspendLambda = new ToggleSuspendLambda(this.onTrue, this.onFalse, null);
        // Returns at once with the launched job; collection continues in the scope.
        return kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(flow, toggleSuspendLambda), coroutineScope);
    }
}
