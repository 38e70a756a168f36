/*
 * Wraps an upstream Flow so that each collection sends values through a FilteringCollector placed
 * around the downstream collector. The constructor's int picks the FilteringCollector mode, and
 * FlowProvider uses index 0. Every collect call builds a new FilteringCollector, so two concurrent
 * collections never share a collector instance.
 */
package app.flows;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlow implements Flow {
    public final int index;
    public final Flow upstream;

    public IndexedFlow(Flow flow, int i) {
        this.index = i;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        CoroutineSingletons suspended;
        Unit unit;
        // The index selects which collector variant wraps the downstream collector.
        switch (this.index) {
            case 0:
                FilteringCollector filteringCollector = new FilteringCollector(flowCollector, 0);
                Object collect = this.upstream.collect(filteringCollector, continuation);
                unit = Unit.INSTANCE;
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // When upstream collect returns COROUTINE_SUSPENDED, that marker is passed up
                // unchanged so the caller suspends too; any other result means collection
                // finished, and Unit is returned.
                if (collect != suspended) {
                    return unit;
                }
                return collect;
            // From here the mode is one above the index: index 1 uses mode 2, index 2 uses mode 3
            // and index 3 uses mode 4, so this class never picks mode 1.
            case 1:
                FilteringCollector filteringCollector2 = new FilteringCollector(flowCollector, 2);
                Object collect2 = this.upstream.collect(filteringCollector2, continuation);
                unit = Unit.INSTANCE;
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect2 != suspended) {
                    return unit;
                }
                return collect2;
            case 2:
                FilteringCollector filteringCollector3 = new FilteringCollector(flowCollector, 3);
                Object collect3 = this.upstream.collect(filteringCollector3, continuation);
                unit = Unit.INSTANCE;
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect3 != suspended) {
                    return unit;
                }
                return collect3;
            case 3:
                FilteringCollector filteringCollector4 = new FilteringCollector(flowCollector, 4);
                Object collect4 = this.upstream.collect(filteringCollector4, continuation);
                unit = Unit.INSTANCE;
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect4 != suspended) {
                    return unit;
                }
                return collect4;
            // Any other index falls through to mode 5, including negative values and values above
            // 3; for example, index 7 builds FilteringCollector(collector, 5).
            default:
                FilteringCollector filteringCollector5 = new FilteringCollector(flowCollector, 5);
                Object collect5 = this.upstream.collect(filteringCollector5, continuation);
                unit = Unit.INSTANCE;
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (collect5 != suspended) {
                    return unit;
                }
                return collect5;
        }
    }
}
