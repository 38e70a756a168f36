/*
 * Builds a flow of progress reports for an operation request. buildFlow turns a CommissionSpec's
 * code and operation into an ApiRequest and subscribes to it through the client. The stream then
 * passes through a DelayedResult stage and a distinct filter, and EmitStateSuspend hands each
 * request to reportStatus. reportStatus dispatches a success or failure result to the
 * StatusUpdater. The chain is paired with a StateMachineLambda in a CombinedFlow.
 */
package app.actions3;

import app.action3.Producer;
import app.api.ApiClient2;
import app.api.ApiRequest;
import app.base.LabeledBase;
import app.climate6.CommissionSpec;
import app.collect.ChainedFlow;
import app.collect.CombinedFlow;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import app.coroutine.StateMachineLambda;
import app.emitter.OperationRequest;
import app.flags.FlagProvider;
import kotlin.Unit;
import app.flow3.DelayedResult;
import app.telemetry.StatusUpdater;
import app.viewmodel6.StatusMapper;

public final class ProgressSource implements Producer {
    public final ApiClient2 client;
    public final ClimateStatusProvider mapper;
    public final StatusUpdater output;

    public ProgressSource(ApiClient2 apiClient2, ClimateStatusProvider climateStatusProvider, StatusUpdater statusUpdater) {
        this.client = apiClient2;
        this.mapper = climateStatusProvider;
        this.output = statusUpdater;
    }

    public static final void reportStatus(ProgressSource progressSource, OperationRequest operationRequest,
            LabeledBase operation) {
        // The owner is dereferenced first, so a null ProgressSource fails here with a
        // NullPointerException.
        progressSource.getClass();
        // Status ordinals 1 and 2 both dispatch a success result for the operation. Ordinal 3
        // dispatches a failure result built from the operation and the request. Any other ordinal,
        // such as 0, dispatches nothing.
        int uiStatus = operationRequest.status.ordinal();
        StatusUpdater mutableFuture = progressSource.output;
        if (uiStatus != 1) {
            if (uiStatus == 2) {
                mutableFuture.dispatch(
                        FlagProvider.createSuccessResult(operation));
            } else if (uiStatus == 3) {
                mutableFuture.dispatch(StatusMapper.toFailureResult(operation, operationRequest));
            }
        } else {
            mutableFuture.dispatch(
                    FlagProvider.createSuccessResult(operation));
        }
    }

    public final CombinedFlow buildFlow(CommissionSpec parameters) {
        // Only the spec's code and operation go into the request; the spec itself is handed to the
        // StateMachineLambda below.
        ApiRequest apiRequest = new ApiRequest(parameters.code, parameters.operation);
        Flow future = client.subscribe(apiRequest);
        AirConditioningNotifier climate = new AirConditioningNotifier(this, null);
        DelayedResult delayedResult = new DelayedResult(
                future,
                climate, 3);
        NullEmitter radio = new NullEmitter(2, null);
        // The distinct filter wraps the delayed stream together with the NullEmitter stage, so
        // repeated equal values are dropped before EmitStateSuspend sees them.
        Flow future2 = FlowUtils.distinct(new ChainedFlow(
                delayedResult, radio));
        EmitStateSuspend compose = new EmitStateSuspend(this, null);
        ChainedFlow periodic = new ChainedFlow(future2,
                compose, 4);
        StateMachineLambda battery = new StateMachineLambda(parameters, this, null, 14);
        return new CombinedFlow(periodic, battery);
    }

    @Override
    public final Object invoke() {
        return buildFlow((CommissionSpec)(Object)Unit.INSTANCE);
    }
}
