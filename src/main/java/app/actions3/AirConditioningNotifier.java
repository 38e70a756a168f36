/*
 * Coroutine body that, when run, asks the captured ProgressSource's mapper for a flow keyed by
 * ParamsData(false) and starts collecting it in DefaultScope. create and invoke make a fresh
 * instance per run with the same source. The coroutine does not wait for the flow: it returns Unit
 * as soon as the collection is launched.
 */
package app.actions3;

import app.dispatch3.DefaultScope;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowKt;

public final class AirConditioningNotifier extends SuspendLambda implements Function1<Object, Object> {
    public final ProgressSource $flow;

    public AirConditioningNotifier(ProgressSource progressSource, Continuation continuation) {
        super(1, continuation);
        this.$flow = progressSource;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Continuation continuation) {
        return new AirConditioningNotifier(this.$flow, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Continuation; create copies the captured source into a new
        // instance, which then runs at once with Unit as its resume value.
        return ((AirConditioningNotifier) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so nothing is launched after an
        // error.
        ResultKt.throwOnFailure(obj);
        // launchIn's Job is dropped and the collection runs in DefaultScope, not in this
        // coroutine's scope, so it keeps running after this body returns and is not cancelled with
        // it.
        FlowKt.launchIn(this.$flow.mapper.map(new ParamsData(false)), DefaultScope.INSTANCE);
        return Unit.INSTANCE;
    }
}
