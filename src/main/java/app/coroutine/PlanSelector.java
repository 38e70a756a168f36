package app.coroutine;

import app.action3.Producer;
import kotlinx.coroutines.flow.Flow;
import app.collect.ChainedFlow;
import app.collect.FlowUtils;
import app.lock.EmptyEmitCoroutine;
import app.collect.Reducer;
import app.flow3.DelayedResult;
import kotlin.Unit;
import app.api.ApiClient2;
import app.api.ApiRequest;
import app.ventilation.VentilationMode;

public final class PlanSelector implements Producer {
    public final ApiClient2 api;
    public final PlanLoader controller;

    public PlanSelector(ApiClient2 api, PlanLoader controller) {
        this.api = api;
        this.controller = controller;
    }

    /**
     * Only SolbeVo calls the ventilation endpoint; every other mode goes to climate
     * plans.
     */
    public final Flow flowForMode(VentilationMode mode) {

        boolean isSolbeVo = mode == VentilationMode.SolbeVo;
        Flow responseFlow = api.subscribe(new ApiRequest(
            isSolbeVo ? "active-ventilation" : "climate-plans",
            isSolbeVo ? "start-stop-active-ventilation" : "set-climate-plans"));
        // After the response, the deactivate lambda starts a reload with notifySilentLoading
        // false.
        DelayedResult delayed = new DelayedResult(responseFlow, new DeactivateSilentLoadLambda(this, null), 3);

        // No request yet reads as null (the combining screens wait for a value of each flow), as the other operation
        // flows start (app.lock's and app.climate2's).
        return new ChainedFlow(FlowUtils.asFlow(new Reducer(delayed, new Battery(2, null))), new EmptyEmitCoroutine(2, null));
    }

    @Override
    public final Object invoke() {
        // The cast puts the shared Unit instance in the place of the mode.
        // The shared Unit is no SolbeVo, so the no-argument call follows the climate plans.
        return flowForMode(VentilationMode.PlansRequest);
    }
}
