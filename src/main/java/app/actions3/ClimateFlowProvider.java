/*
 * Builds the climate flow from the HolderAction store. The store's flow is wrapped in SwitchedFlow
 * and fed to transformLatest, whose PipelineStage receives the AirConditioningStore, this provider
 * and the boolean flag. invoke is the no-argument route to loadClimateFlow.
 */
package app.actions3;

import app.account2.HolderAction;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.airconditioning.AirConditioningStore;
import app.poi.SwitchedFlow;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ClimateFlowProvider implements Producer {
    public final AirConditioningStore repository;
    public final ClimateStatusProvider session;
    public final HolderAction store;
    public final ActiveVehicleProvider todoRepository;
    public final ActiveVehicleSetter vehicleSetter;

    public ClimateFlowProvider(AirConditioningStore airConditioningStore, ClimateStatusProvider climateStatusProvider, HolderAction holderAction, ActiveVehicleProvider activeVehicleProvider, ActiveVehicleSetter activeVehicleSetter) {
        this.repository = airConditioningStore;
        this.session = climateStatusProvider;
        this.store = holderAction;
        this.todoRepository = activeVehicleProvider;
        this.vehicleSetter = activeVehicleSetter;
    }

    public final Flow loadClimateFlow(boolean z) {
        Flow flow = (Flow) FlowHelper.flowOf(this.store);
        // transformLatest cancels the PipelineStage run for the previous upstream value when a new
        // one arrives, so only the newest value's work completes. The flag z reaches PipelineStage
        // unchanged.
        return FlowKt.transformLatest(new SwitchedFlow(flow, 13), new PipelineStage(null, this.repository, this, z));
    }

    @Override
    public final Object invoke() {
        // The parameterless entry point loads the flow with the flag unset.
        return loadClimateFlow(false);
    }
}
