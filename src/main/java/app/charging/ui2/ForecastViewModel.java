/*
 * Backs the forecast screen's ViewModeState and holds the departure-planner collaborators it is
 * given. The constructor starts from an empty state and runs BootstrapCollectors (which launches
 * departure-timer loading and a flow observer) and ConfirmSuspend through runAction. It also
 * launches ObserveTimersSuspend directly in the view model scope. StateEmitter holds a
 * ForecastViewModel and writes this state from collected values: either one boolean slot or a full
 * reset.
 */
package app.charging.ui2;

import app.account2.HolderAction;
import app.account2.ResolveAction;
import androidx.lifecycle.ViewModelKt;
import app.departures.DepartureEventProvider;
import app.departures.DepartureFlowUseCase;
import app.departures.DepartureHandleProvider;
import app.departures.DepartureInitializer;
import app.departures.PlannerTracker;
import kotlinx.coroutines.BuildersKt;
import app.loading.SilentLoadingNotifier;
import app.resources.StringResource;
import app.state5.BaseViewModel;

public final class ForecastViewModel extends BaseViewModel<ViewModeState> {
    public final DepartureInitializer initializer;
    public final ResolveAction resolveAction;
    public final HolderAction holderAction;
    public final DepartureFlowUseCase flowUseCase;
    public final DepartureEventProvider eventProvider;
    public final PlannerTracker tracker;
    public final StringResource stringResources;
    public final DepartureHandleProvider handleProvider;
    public final SilentLoadingNotifier silentLoadingNotifier;

    public ForecastViewModel(DepartureInitializer departureInitializer, ResolveAction resolveAction, HolderAction holderAction, DepartureFlowUseCase departureFlowUseCase, DepartureEventProvider departureEventProvider, PlannerTracker plannerTracker, StringResource stringResource, DepartureHandleProvider departureHandleProvider, SilentLoadingNotifier silentLoadingNotifier) {
        // Five nulls and 255. StateEmitter builds this same value when it resets the state.
        super(new ViewModeState(null, null, null, null, null, 255));
        this.initializer = departureInitializer;
        this.resolveAction = resolveAction;
        this.holderAction = holderAction;
        this.flowUseCase = departureFlowUseCase;
        this.eventProvider = departureEventProvider;
        this.tracker = plannerTracker;
        this.stringResources = stringResource;
        this.handleProvider = departureHandleProvider;
        this.silentLoadingNotifier = silentLoadingNotifier;
        // These run in constructor order after every field is set, so the jobs see the
        // collaborators assigned above.
        runAction(new BootstrapCollectors(this, null));
        runAction(new ConfirmSuspend(this, null));
        // Unlike the two runAction calls, this job is started with BuildersKt.launch on the view
        // model scope, with the default context and start.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveTimersSuspend(this, null));
    }

    /**
     * Opens the departure planner.
     */
    public final void onOpenDeparturePlanner() {
        tracker.invoke();
    }
}
