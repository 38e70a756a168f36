/*
 * Builds the vehicle status flow. It resolves the scope's flow and wraps it in a SwitchedFlow,
 * then switch-maps each value through a VehicleCommandLambda that receives the repository and this
 * factory. The statusSource field is what StatusClearEffect reads when it fetches the status flow.
 */
package app.lock;

import app.account2.HolderAction;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.booking.VehicleCommandLambda;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import app.poi.SwitchedFlow;

public final class VehicleStatusFlowFactory implements Producer {
    public final VehicleStatusStore repository;
    public final HolderAction scope;
    public final VehicleStatusRepository statusSource;

    public VehicleStatusFlowFactory(VehicleStatusStore vehicleStatusStore, HolderAction actionHolder, VehicleStatusRepository vehicleStatusRepository) {
        this.repository = vehicleStatusStore;
        this.scope = actionHolder;
        this.statusSource = vehicleStatusRepository;
    }

    @Override // app.action3.Producer
    public Object invoke() {
        return FlowUtils.switchMap(new SwitchedFlow((Flow) FlowHelper.resolve(this.scope), 13), new VehicleCommandLambda(null, this.repository, this, 12));
    }
}
