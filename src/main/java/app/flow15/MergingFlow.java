/*
 * A Flow that collects an upstream flow through a ProcessingCollector wrapped around the caller's
 * collector, so every upstream value passes through that collector before reaching the caller.
 * kind picks the collector mode and the source cast: 0 uses mode 1 with a CombinedSupplier, 1 uses
 * mode 8 with an uncast source, 2 uses mode 11 with a PartnerSearchFlow, and any other kind uses
 * mode 12 with an OrderedVehicleSync.
 */
package app.flow15;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.map.actions.PartnerSearchFlow;

import app.commission.query.OrderedVehicleSync;


import kotlin.coroutines.Continuation;

public final class MergingFlow implements Flow {
    public final int kind;
    public final Flow upstream;
    public final Object source;

    public MergingFlow(Flow flow, Object supplier, int i) {
        this.kind = i;
        this.upstream = flow;
        this.source = supplier;
    }

    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object obj = this.source;
                // If kind 0 is paired with a source that is not a CombinedSupplier, this cast
                // throws ClassCastException when collection starts.
                Object collect = this.upstream.collect(new ProcessingCollector(1, flowCollector, (CombinedSupplier) obj), continuation);
                // When upstream collect suspends, the COROUTINE_SUSPENDED marker is passed back so
                // the caller suspends as well. Any other result means collection has ended, and
                // Unit is returned.
                return collect != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : collect;
            case 1:
                Object obj2 = this.source;
                // Kind 1 passes the source uncast, so this branch accepts a source of any type.
                Object collect2 = this.upstream.collect(new ProcessingCollector(8, flowCollector, obj2), continuation);
                return collect2 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : collect2;
            case 2:
                Object obj3 = this.source;
                Object collect3 = this.upstream.collect(new ProcessingCollector(11, flowCollector, (PartnerSearchFlow) obj3), continuation);
                return collect3 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : collect3;
            default:
                Object obj4 = this.source;
                Object collect4 = this.upstream.collect(new ProcessingCollector(12, flowCollector, (OrderedVehicleSync) obj4), continuation);
                return collect4 != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : collect4;
        }
    }
}
