/*
 * A two-parameter suspend lambda, taking a FlowCollector and a Continuation, that LogSink chains
 * with its first state flow. Running it emits Unit into LogSink's firstChannel and finishes at
 * once without suspending.
 */
package app.pipeline3;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.functions.Function2;
import app.result.Outcome;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class CollectOutputJob extends SuspendLambda implements Function2
{
    public final LogSink owner;

    public CollectOutputJob(LogSink owner, Continuation completion)
    {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object collector, Continuation continuation)
    {
        return new CollectOutputJob(owner, continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2)
    {
        // Each call builds a new job bound to the given continuation and runs its body right away.
        // The collector goes to create but is not kept.
        CollectOutputJob job = (CollectOutputJob) create((FlowCollector) p1, (Continuation) p2);
        job.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    public final Object invokeSuspend(Object object)
    {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in as the resume value is rethrown here, before anything is
        // emitted.
        Outcome.throwOnFailure(object);
        // tryEmit never suspends. If firstChannel cannot take the value, the false it returns is
        // ignored.
        owner.firstChannel.tryEmit(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
