/*
 * Wraps another flow so that collecting it routes every upstream item through an
 * IdFilterCollector. That collector is built from the downstream collector, the stored timeout and
 * a mode. kind picks the mode: 0 gives mode 0 and any other value gives mode 1. The wrapped flow
 * is collected anew on each collect call.
 */
package app.flowfilter;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.coroutines.Continuation;

public final class TimedFlowWrapper implements Flow {
    public final int kind;
    public final Flow $this_timed;
    public final long $timeout;

    /**
     * The flow is stored as a plain Flow, and only its collect is used.
     */
    public TimedFlowWrapper(MutableSharedFlow flow, long timeout, int kind) {
        this.kind = kind;
        this.$this_timed = flow;
        this.$timeout = timeout;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                {
                    IdFilterCollector idFilterCollector = new IdFilterCollector(collector, this.$timeout, 0);
                    Object outcome = this.$this_timed.collect(idFilterCollector, continuation);
                    // If collection finished without suspending, its result is replaced by Unit.
                    // Otherwise the suspension marker is passed up so that the caller suspends
                    // too.
                    return outcome != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : outcome;
                }
            default:
                {
                    IdFilterCollector idFilterCollector = new IdFilterCollector(collector, this.$timeout, 1);
                    Object outcome = this.$this_timed.collect(idFilterCollector, continuation);
                    return outcome != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : outcome;
                }
        }
    }
}
