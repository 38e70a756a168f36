package app.vehicle5;

import app.action3.Producer;

import app.flow6.SourceLoadAction;

import app.flow7.ValueGetter;

import app.flow10.CombinedFlowProvider;

import charging.ChargingStateLoader;

import Eu.F_2;

import Eu.l_2;

/**
 * Produces the vehicle flow; DragMath reads the four dependencies through this factory.
 */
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

    @Override
    public final Object invoke() {
        // The flow built by DragMath is passed through F_2.o before it is returned.
        return F_2.o(new l_2(new DragMath(this, null), 3));
    }
}
