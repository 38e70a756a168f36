/*
 * Produces the loading flow by taking the flow produced from the holder action and wrapping it in
 * a SwitchedFlow. That flow goes to FlowUtils.transformLatest with a VehicleCommandLambda that
 * gets the repository and this provider. The held LoadFlowProvider is what SilentLoadEnabledLambda
 * uses to build a load flow with silent-loading notification on.
 */
package app.climate2;

import app.account2.HolderAction;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.booking.VehicleCommandLambda;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import app.poi.SwitchedFlow;
import belrozo.BelroZoRepository;

public final class LoadingFlowProvider implements Producer {
    public final BelroZoRepository controller;
    public final LoadFlowProvider flowProvider;
    public final HolderAction source;

    public LoadingFlowProvider(BelroZoRepository controller, LoadFlowProvider flowProvider, HolderAction source) {
        super();
        this.controller = controller;
        this.flowProvider = flowProvider;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return FlowUtils.transformLatest(new SwitchedFlow((Flow) FlowHelper.produce(this.source), 13), new VehicleCommandLambda(null, this.controller, this, 15));
    }
}
