/*
 * Provides vehicle status per session. observeStatus resolves the session flow and maps its
 * results with FlowTransforms.mapResults. It then switch-maps each result into a
 * VehicleCommandLambda built from this repository and the given NotifyParams. AccessRequestEffect
 * calls it with the flag false and launches the flow; StatusClearEffect passes true and returns
 * it.
 */
package app.lock;

import app.account2.SessionFactoryAction;
import app.action3.FlowHelper;
import app.action3.Producer;
import app.booking.VehicleCommandLambda;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import kotlin.Unit;
import app.data.store.FlowCollectorAdapter;
import app.status.data.AuthResponse;
import app.transform.FlowTransforms;

public final class VehicleStatusRepository implements Producer {
    public final AuthResponse client;
    public final VehicleStatusStore store;
    public final SessionFactoryAction sessionSource;
    public final FlowCollectorAdapter scope;

    public VehicleStatusRepository(AuthResponse authResponse, VehicleStatusStore vehicleStatusStore, SessionFactoryAction sessionFactoryAction, FlowCollectorAdapter flowCollectorAdapter) {
        this.client = authResponse;
        this.store = vehicleStatusStore;
        this.sessionSource = sessionFactoryAction;
        this.scope = flowCollectorAdapter;
    }

    public final kotlinx.coroutines.flow.Flow observeStatus(NotifyParams notifyParams) {
        // The params object is captured by the lambda, so every inner flow started for one call
        // uses the same flag.
        return FlowUtils.switchMap(FlowTransforms.mapResults((Flow) FlowHelper.resolve(this.sessionSource)), new VehicleCommandLambda(null, this, notifyParams, 11));
    }

    @Override // app.action3.Producer
    public Object invoke() {
        return observeStatus((NotifyParams) (Object) Unit.INSTANCE);
    }
}
