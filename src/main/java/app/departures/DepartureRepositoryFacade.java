/*
 * Subscribes to departure updates through the API client: observeDeparture sends an ApiRequest
 * named "departure" keyed by the action's key, and returns a DelayedResult pairing that
 * subscription flow with a DepartureSaveLambda. That lambda restarts the departure stream through
 * useCase.
 */
package app.departures;

import app.action3.Producer;
import app.api.ApiClient2;
import app.api.ApiRequest;
import app.flow3.DelayedResult;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import departure.SettingsAction;

public final class DepartureRepositoryFacade implements Producer {

    public DepartureRepositoryFacade(ApiClient2 apiClient2, DepartureFlowUseCase departureTimerStreamBuilder) {
        this.api = apiClient2;
        this.useCase = departureTimerStreamBuilder;
    }

    @Override
    public final Object invoke() {
        Unit departure = Unit.INSTANCE;
        DelayedResult flow = observeDeparture((SettingsAction) (Object) departure);
        return flow;
    }

    public final DelayedResult observeDeparture(SettingsAction departureAction) {
        // departureAction must be non-null, since its key is read to select the subscription.
        ApiRequest apiRequest = new ApiRequest("departure", departureAction.key);
        Flow flowu = this.api.subscribe(apiRequest);
        DepartureSaveLambda lambda = new DepartureSaveLambda(this, null);
        return new DelayedResult(flowu, lambda, 3);
    }

    public final ApiClient2 api;
    public final DepartureFlowUseCase useCase;
}
