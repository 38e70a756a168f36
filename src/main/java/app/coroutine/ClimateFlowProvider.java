/*
 * Produces a flow that follows the vehicle flow obtained from the holder action. For each value,
 * it switches into the flow built by a vehicle-command lambda, which is given the ventilation
 * status store and this provider.
 */
package app.coroutine;

import solbevo.data.VentilationStatusRepository;
import app.account2.HolderAction;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.booking.VehicleCommandLambda;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import app.poi.SwitchedFlow;

public final class ClimateFlowProvider implements Producer {

    public final VentilationStatusRepository store;
    /**
     * ActivateSilentLoadLambda reads this loader through the provider and calls loadPlans on it.
     */
    public final PlanLoader climateController;
    public final HolderAction flowSource;

    public ClimateFlowProvider(VentilationStatusRepository store, PlanLoader planLoader, HolderAction holderAction) {
        this.store = store;
        this.climateController = planLoader;
        this.flowSource = holderAction;
    }

    @Override
    public final Object invoke() {

        Flow vehicleFlow = (Flow) FlowHelper.produce(flowSource);

        return FlowUtils.switchMap(new SwitchedFlow(vehicleFlow, 13), new VehicleCommandLambda(null, store, this, 2));
    }
}
