/*
 * Builds a flow that runs a RemoteServiceRequest block for each value from the account fetcher's
 * observed flow.
 */
package app.vehicle2;

import app.account2.AccountFetcher;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.vehicle.model.VehicleHolder;
import kotlin.Unit;

public final class ToggleAction implements Producer {
    public final VehicleHolder owner;
    public final AccountFetcher flow;

    public ToggleAction(VehicleHolder owner, AccountFetcher flow) {
        this.owner = owner;
        this.flow = flow;
    }

    @Override
    public final Object invoke() {
        boolean flag = (Boolean) (Object) Unit.INSTANCE;
        // transformLatest cancels the block still running for an older value whenever a newer one
        // arrives, so only the latest value's request completes.
        return kotlinx.coroutines.flow.FlowKt.transformLatest(FlowHelper.observe(this.flow), new RemoteServiceRequest(null, this, flag, 0));
    }
}
