/*
 * Suspend lambda that, when run, turns the owning trigger's activity launcher into a flow, wraps
 * it, and starts collecting it in the default scope. ActivationTrigger creates one for each invoke
 * and passes it to a DelayedResult along with the subscription flow. invoke uses create to build a
 * fresh copy bound to the given continuation, then runs that copy's body.
 */
package activation;

import app.action3.FlowHelper;

import kotlinx.coroutines.flow.Flow;
import app.collect.FlowBuilder;
import app.collect.FlowUtils;

import app.dispatch3.DefaultScope;

import app.heating.SuspendActionLambda;

import app.poi.SwitchedFlow;

import app.result.Outcome;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ActivationCollector extends SuspendLambda implements Function1<Object, Object> {

    public final ActivationTrigger owner;

    public ActivationCollector(ActivationTrigger activationTrigger, Continuation continuation) {
        super(1, continuation);
        this.owner = activationTrigger;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ActivationCollector(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // create builds a new instance on every call, so no state carries over between runs; the
        // value from invokeSuspend is ignored and Unit is returned.
        ActivationCollector collector = (ActivationCollector) create((Continuation) obj);
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Outcome.throwOnFailure(obj);
        ActivationTrigger trigger = this.owner;
        Flow flow = (Flow) FlowHelper.toFlow(trigger.activityLauncher);
        SwitchedFlow switchedFlow = new SwitchedFlow(flow, 13);
        // Collection is handed to launchIn with DefaultScope.instance rather than awaited here, so
        // this body never returns the suspended marker. catchWith pairs the flow with a handler
        // bound to the trigger.
        FlowUtils.launchIn(FlowUtils.catchWith(new FlowBuilder(switchedFlow), new SuspendActionLambda(null, trigger, 4)), DefaultScope.instance);
        return Unit.INSTANCE;
    }
}
