/*
 * Builds a flow driven by the AccountFetcher's flow. For each upstream value, a
 * VehicleCommandLambda carrying this loader and the requested HonkAndFlashMode produces the
 * output, and transformLatest cancels the block for the previous value once a newer one arrives.
 */
package app.parking.pay;

import kotlinx.coroutines.flow.FlowKt;

import app.account2.AccountFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.booking.VehicleCommandLambda;
import app.flow.transform.VehicleFlowCombiner;
import app.pairs.ServiceConfigPair;
import honk.HonkAndFlashMode;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public final class SessionLoader implements Producer {
    public final VehicleFlowCombiner repository;
    public final AccountFetcher scope;
    public final ServiceConfigPair mapper;

    public SessionLoader(AccountFetcher accountFlowSupplier, VehicleFlowCombiner refreshCommand, ServiceConfigPair mapOfEnumsMapper) {
        this.scope = accountFlowSupplier;
        this.repository = refreshCommand;
        this.mapper = mapOfEnumsMapper;
    }

    /**
     * Returns a new cold flow on each call; nothing runs until it is collected.
     */
    public final Flow load(HonkAndFlashMode request) {
        return FlowKt.transformLatest(FlowHelper.asFlow(this.scope), new VehicleCommandLambda(null, this, request, 10));
    }

    @Override
    public final Object invoke() {
        return load((HonkAndFlashMode) (Object) Unit.INSTANCE);
    }
}
