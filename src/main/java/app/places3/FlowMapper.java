/*
 * A cold Flow wrapper: every collect subscribes to upstream afresh through a new WakeUpFlowHandler
 * built from the downstream collector, dropDuplicates and 4.
 */
package app.places3;

import app.velmetro.viewmodel.WakeUpFlowHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowMapper implements Flow {
    public final Flow upstream;
    public final boolean dropDuplicates;

    public FlowMapper(Flow flow, boolean z) {
        this.upstream = flow;
        this.dropDuplicates = z;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect = this.upstream.collect(new WakeUpFlowHandler(flowCollector, this.dropDuplicates, 4), continuation);
        // Passes the suspension marker through when upstream suspends and turns any other
        // completion value into Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
