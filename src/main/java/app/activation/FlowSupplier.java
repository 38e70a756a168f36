/*
 * Supplies a flow built from the given SourceLoadAction. The source is turned into a Flow and
 * wrapped in PoiFlowWrapper together with this supplier. Consecutive equal values are then dropped
 * before each value is transformed.
 */
package app.activation;

import app.poi.PoiFlowWrapper;

import kotlinx.coroutines.flow.FlowKt;

import app.action3.FlowHelper;

import app.flow6.SourceLoadAction;

import app.heating.SuspendActionLambda;

import app.action3.Producer;

public final class FlowSupplier implements Producer {
    public final SourceLoadAction flow;
    public final NominationFlowMerger owner;
    public FlowSupplier(SourceLoadAction sourceLoadAction, NominationFlowMerger nominationFlowMerger) {
        this.flow = sourceLoadAction;
        this.owner = nominationFlowMerger;
    }
    @Override
    public final Object invoke() {
        kotlinx.coroutines.flow.Flow source = (kotlinx.coroutines.flow.Flow) FlowHelper.toFlow(this.flow);
        // transformLatest starts a SuspendActionLambda for each distinct value and cancels the one
        // still running when a newer value arrives.
        return FlowKt.transformLatest(FlowKt.distinctUntilChanged(new PoiFlowWrapper(19, source, this)), new SuspendActionLambda(null, this, 11));
    }
}
