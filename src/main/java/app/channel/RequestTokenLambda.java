/*
 * A suspend lambda over a flow collector that, when run, offers PipelineEvent.RequestToken to its
 * ChannelPipeline's inbox and returns Unit without suspending.
 */
package app.channel;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class RequestTokenLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ChannelPipeline owner;

    public RequestTokenLambda(ChannelPipeline requestGate, Continuation continuation) {
        super(2, continuation);
        this.owner = requestGate;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RequestTokenLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy bound to the same pipeline and the given continuation, then
        // runs its body right away.
        RequestTokenLambda requestTokenLambda = (RequestTokenLambda) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        requestTokenLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // tryEmit does not wait and its boolean result is ignored, so if the flow cannot take the
        // event at once, the event is lost.
        this.owner.inbox.tryEmit(PipelineEvent.RequestToken);
        return Unit.INSTANCE;
    }
}
