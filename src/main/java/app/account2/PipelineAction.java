/*
 * Builds a flow from the HolderAction's identifier flow. The identifiers pass through a
 * SwitchedFlow, then flatMapLatest switches to a flow that a VehicleCommandLambda builds for each
 * value, and the result is chained with CustomDriveAvailability. Passing this action to the lambda
 * and the chained step gives them the repository, scan config, partner service and settings store
 * held here.
 */
package app.account2;

import app.action3.FlowHelper;
import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowBuilder;
import app.collect.FlowUtils;
import app.collect.ChainedFlow;
import app.booking.VehicleCommandLambda;
import app.poi.SwitchedFlow;
import app.vehicle7.PartnerService;
import app.vehicle7.VehicleRepository;
import app.modules4.ScanConfig;
import app.modules4.SettingsStore;

public final class PipelineAction implements Producer {
    public final HolderAction factory;
    public final PartnerService session;
    public final ScanConfig source;
    public final SettingsStore sink;
    public final VehicleRepository target;

    public PipelineAction(HolderAction holderAction, VehicleRepository vehicleRepository, ScanConfig settingsEventRepositoryProvider, PartnerService partnerService, SettingsStore settingsEventRepository) {
        this.factory = holderAction;
        this.target = vehicleRepository;
        this.source = settingsEventRepositoryProvider;
        this.session = partnerService;
        this.sink = settingsEventRepository;
    }

    @Override
    public final Object invoke() {
        Flow flow = FlowHelper.get(this.factory);
        SwitchedFlow switchedFlow = new SwitchedFlow(flow, 13);
        // flatMapLatest cancels an older value's flow as soon as a newer value arrives, so only
        // the latest identifier's flow emits.
        Flow keyStatus = FlowUtils.flatMapLatest(new FlowBuilder(switchedFlow), new VehicleCommandLambda(null, this, 23));
        CustomDriveAvailability customDriveAvailability = new CustomDriveAvailability(this, null);
        return new ChainedFlow(keyStatus, customDriveAvailability, 4);
    }
}
