/*
 * Producer that, on each call, turns the dispatcher source into a flow and wraps it with
 * FlowUtils.transformFlow using a DispatchSuspendLambda bound to this producer.
 */
package app.enrollment2;

import app.action3.FlowHelper;
import app.action3.Producer;
import app.actions3.DispatchSuspendLambda;
import app.collect.FlowUtils;
import app.modules4.CoroutineDispatchers;

public final class ConvertAndCollect implements Producer {
    public final SpinService owner;
    public final CoroutineDispatchers source;

    public ConvertAndCollect(SpinService owner, CoroutineDispatchers source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Each invoke builds a new flow, and nothing is cached between calls.
        return FlowUtils.transformFlow(
            FlowHelper.toFlow(source),
            new DispatchSuspendLambda(null, this, 12)
        );
    }
}
