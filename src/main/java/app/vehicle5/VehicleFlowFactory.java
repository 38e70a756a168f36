/*
 * Returns a cold kotlinx flow whose body is a DragMath block built with this factory and a null
 * second argument. The four constructor dependencies stay in public final fields. Each collection
 * runs that block anew, and distinctUntilChanged drops any value equal, by equals, to the one just
 * before it.
 */
package app.vehicle5;

import app.action3.Producer;

import app.flow6.SourceLoadAction;

import app.flow7.ValueGetter;

import app.flow10.CombinedFlowProvider;

import charging.ChargingStateLoader;



public final class VehicleFlowFactory implements Producer {
    public final SourceLoadAction client;
    public final CombinedFlowProvider repository;
    public final ValueGetter pagingSource;
    public final ChargingStateLoader featureFlags;

    public VehicleFlowFactory(SourceLoadAction client, CombinedFlowProvider repository, ValueGetter pagingSource, ChargingStateLoader featureFlags) {
        this.client = client;
        this.repository = repository;
        this.pagingSource = pagingSource;
        this.featureFlags = featureFlags;
    }

    /**
     * A new flow is built per invoke. Because flow() is cold, DragMath does no work until a
     * collector subscribes.
     */
    @Override
    public final Object invoke() {
        // The flow built by DragMath is passed through distinctUntilChanged before it is returned.
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(kotlinx.coroutines.flow.FlowKt.flow(new DragMath(this, null)));
    }
}
