/*
 * Cold Flow that, on each collect, wraps the downstream collector in a NameFilterCollector built
 * with the stored name and a mode of 0 or 1, then collects the upstream into it. A suspended
 * result is returned as is so the caller suspends; any other result becomes Unit.
 */
package app.actions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class WrappingFlow implements Flow {
    // Passed on to the collector that wraps the downstream one.
    public final int classId;
    public final Flow upstream;
    public final String name;

    public WrappingFlow(Flow flow, String str, int i) {
        this.classId = i;
        this.upstream = flow;
        this.name = str;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.classId) {
            case 0:
                Object objCollect = this.upstream.collect(new NameFilterCollector(flowCollector, this.name, 0), continuation);
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
            // Any classId other than 0 selects mode 1.
            default:
                Object objCollect2 = this.upstream.collect(new NameFilterCollector(flowCollector, this.name, 1), continuation);
                return objCollect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect2 : Unit.INSTANCE;
        }
    }
}
