/*
 * Builds a flow of climate mode state for one ClimateFeature and reports command outcomes.
 * buildStateFlow subscribes to the feature's service and operation through the API client and
 * wraps that in a DelayedResult with SilentLoadDisabledLambda. It chains the result, passes it
 * through FlowUtils.distinctUntilChanged, and then hands each OperationRequest to
 * ModeDispatchLambda, which calls handleOperation to dispatch results to the StatusUpdater. The
 * outer CombinedFlow pairs that chain with a StateMachineLambda for the feature.
 */
package app.climate2;

import app.action3.Producer;
import app.base.LabeledBase;
import app.collect.ChainedFlow;
import app.collect.CombinedFlow;
import app.collect.FlowUtils;
import app.coroutine.StateMachineLambda;
import kotlin.Unit;
import app.emitter.OperationRequest;
import app.flags.FlagProvider;
import app.flow3.DelayedResult;
import app.api.ApiClient2;
import app.api.ApiRequest;
import app.telemetry.StatusUpdater;
import app.ui9.CommandResults;
import heating.ClimateFeature;

public final class ModeCommandProvider implements Producer {
    public final ApiClient2 client;
    public final LoadFlowProvider flowProvider;
    public final StatusUpdater sink;

    public ModeCommandProvider(ApiClient2 client, LoadFlowProvider flowProvider, StatusUpdater sink) {
        super();
        this.client = client;
        this.flowProvider = flowProvider;
        this.sink = sink;
    }

    /**
     * Chooses by status ordinal: ordinal 1 or 2 dispatches a success result for the command,
     * ordinal 3 dispatches a result built from the request, and any other ordinal dispatches
     * nothing. For example, ordinal 0 is dropped without a dispatch.
     */
    public static final void handleOperation(ModeCommandProvider provider, OperationRequest request, LabeledBase command) {
        int ordinal = request.status.ordinal();
        StatusUpdater sink = provider.sink;
        if (ordinal != 1 && ordinal != 2) {
            if (ordinal == 3) {
                sink.dispatch(CommandResults.fromRequest(command, request));
            }
        } else {
            sink.dispatch(FlagProvider.createSuccessResult(command));
        }
    }

    public final CombinedFlow buildStateFlow(ClimateFeature feature) {
        return new CombinedFlow(
                new ChainedFlow(
                        FlowUtils.distinctUntilChanged(new ChainedFlow(new DelayedResult(this.client.subscribe(new ApiRequest(feature.getService(), feature.getOperation())), new SilentLoadDisabledLambda(this, null), 3), new EmitContinuation2(2, null))),
                        new ModeDispatchLambda(this, null),
                        4),
                new StateMachineLambda(feature, this, null, 9));
    }

    @Override
    public final Object invoke() {
        return this.buildStateFlow((ClimateFeature) (Object) Unit.INSTANCE);
    }
}
