/*
 * One-argument suspend lambda that produces the result of the owner's stationsProvider through
 * FlowHelper.produce; its only input is the continuation. create ties each new instance to the
 * same CombinedFlowProvider, and invoke runs a fresh instance right away.
 */
package app.mapscreen;

import app.action3.FlowHelper;
import app.result.Outcome;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ChargerLoadSuspension extends SuspendLambda implements Function1<Object, Object> {
    public final CombinedFlowProvider owner;

    public ChargerLoadSuspension(CombinedFlowProvider combinedFlowProvider, Continuation continuation) {
        super(1, continuation);
        this.owner = combinedFlowProvider;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ChargerLoadSuspension(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((ChargerLoadSuspension) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before anything is produced.
        Outcome.throwOnFailure(obj);
        return FlowHelper.produce(this.owner.stationsProvider);
    }
}
