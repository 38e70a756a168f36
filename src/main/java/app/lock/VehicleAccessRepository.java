/*
 * Sends vehicle access commands and reports their outcome. requestAccess subscribes to the API
 * with a vehicle-access request labeled by the operation. It attaches AccessRequestEffect, which
 * launches status observation, and feeds each OperationRequest to AccessResultEffect. It then
 * combines that flow with a StateMachineLambda for the operation. notifyResult turns each reported
 * request into a StatusUpdater dispatch.
 */
package app.lock;

import app.api.ApiClient2;
import app.api.ApiRequest;
import app.base.LabeledBase;
import app.collect.ChainedFlow;
import app.collect.CombinedFlow;
import app.collect.FlowUtils;
import app.coroutine.StateMachineLambda;
import app.emitter.OperationRequest;
import app.flow3.DelayedResult;
import app.flags.FlagProvider;
import app.action3.Producer;
import kotlin.Unit;
import app.telemetry.StatusUpdater;
import app.ui9.ResultFactory;
import app.vehicle.status.VehicleOperation;

public final class VehicleAccessRepository implements Producer {
    public final ApiClient2 client;
    public final VehicleStatusRepository statusStore;
    public final StatusUpdater notifier;

    public VehicleAccessRepository(ApiClient2 apiClient2, VehicleStatusRepository vehicleStatusRepository, StatusUpdater statusUpdater) {
        this.client = apiClient2;
        this.statusStore = vehicleStatusRepository;
        this.notifier = statusUpdater;
    }

    /**
     * Branches on the status ordinal. Ordinals 1 or 2 dispatch a success result for the given
     * label, and 3 dispatches a result built from the request. Any other ordinal dispatches
     * nothing. For example, ordinal 2 with RluLockStatus dispatches
     * createSuccessResult(RluLockStatus).
     */
    public static final void notifyResult(VehicleAccessRepository vehicleAccessRepository, OperationRequest operationRequest, LabeledBase labeledBase) {
        int i = operationRequest.status.ordinal();
        StatusUpdater notifier = vehicleAccessRepository.notifier;
        if (i != 1 && i != 2) {
            if (i == 3) {
                notifier.dispatch(ResultFactory.withRequest(labeledBase, operationRequest));
            }
        } else {
            notifier.dispatch(FlagProvider.createSuccessResult(labeledBase));
        }
    }

    public final CombinedFlow requestAccess(VehicleOperation vehicleOperation) {
        // Built from the inside out. The subscription goes into DelayedResult with
        // AccessRequestEffect, and a ChainedFlow adds EmptyEmitCoroutine. guard wraps that, and an
        // outer ChainedFlow adds AccessResultEffect. CombinedFlow joins it with the
        // StateMachineLambda for this operation.
        return new CombinedFlow(new ChainedFlow(FlowUtils.guard(new ChainedFlow(new DelayedResult(this.client.subscribe(new ApiRequest("vehicle-access", vehicleOperation.label)), new AccessRequestEffect(this, null), 3), new EmptyEmitCoroutine(2, null))), new AccessResultEffect(this, null), 4), new StateMachineLambda(vehicleOperation, this, null, 5));
    }

    @Override // app.action3.Producer
    public Object invoke() {
        return requestAccess((VehicleOperation) (Object) Unit.INSTANCE);
    }
}
