/*
 * Starts two child coroutines in the given CoroutineScope, one running BelroZoCollector and one
 * running PowerStateCollector, both for the same ClimateViewModel. invoke makes a fresh copy
 * through create, which stores the scope in L$0, and runs invokeSuspend on that copy. The body
 * returns right after launching and does not wait for either child.
 */
package app.heating;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class StartCollectorsLambda extends SuspendLambda implements Function2 {
    public Object L$0;
    public final ClimateViewModel this$0;

    public StartCollectorsLambda(ClimateViewModel climateViewModel, Continuation continuation) {
        // The arity is 2, for the CoroutineScope and the continuation.
        super(2, continuation);
        this.this$0 = climateViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        StartCollectorsLambda startCollectorsLambda = (StartCollectorsLambda) create((CoroutineScope) coroutineScope, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        startCollectorsLambda.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The scope is the one create stored in L$0, so the children belong to the caller's scope
        // rather than to this lambda.
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Both launches add nothing to the scope's context and use CoroutineStart.DEFAULT. They
        // are launched in this order, and each collector gets null as its continuation because
        // launch supplies its own.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BelroZoCollector(this.this$0, null));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PowerStateCollector(this.this$0, null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartCollectorsLambda startCollectorsLambda = new StartCollectorsLambda(this.this$0, continuation);
        startCollectorsLambda.L$0 = obj;
        return startCollectorsLambda;
    }
}
