/*
 * Holds the screen's ReportState and ties it to trip data. The constructor seeds an empty state
 * and starts ParkingManeuver and ClearSelectionAction. ClearSelectionAction calls observeTrips
 * once the overview presenter has a value, and the pipeline built there includes
 * RefreshTripAction, which sets the refreshing flag. onRefresh re-runs observeTrips, and
 * onCloseError clears only the error.
 */
package app.feature.report;

import androidx.lifecycle.ViewModelKt;
import app.action3.FlowHelper;
import app.action3.ListenerInvoker;
import app.action5.ActionExecutor;
import app.collect.ChainedFlow;
import app.collect.CombinedFlow;
import kotlinx.coroutines.flow.Flow;
import app.collect.FlowUtils;
import app.flows.CombinedFlowFactory;
import app.flows.FlowFactory;
import app.genx.mapping.GetUnitPreference;
import app.screens2.EnrollmentScreenKt;
import app.state5.BaseViewModel;
import kotlin.collections.EmptyList;
import dealer.state.ProfileStateUpdater;
import app.mapping2.DetailPresenter;
import app.mapping2.OverviewPresenter;
import app.resources.StringResource;

/**
 * ViewModel for the trip list.
 */
public final class TripListViewModel extends BaseViewModel<ReportState> {

    public final ListenerInvoker listener;
    public final CombinedFlowFactory combinedFlowFactory;
    public final FlowFactory flowFactory;
    public final StringResource stringResource;
    public final GetUnitPreference unitPreference;
    public final OverviewPresenter overviewPresenter;
    public final DetailPresenter detailPresenter;
    public final ActionExecutor actionExecutor;

    public TripListViewModel(
            ListenerInvoker listener,
            CombinedFlowFactory combinedFlowFactory,
            FlowFactory flowFactory,
            StringResource stringResource,
            GetUnitPreference unitPreference,
            OverviewPresenter overviewPresenter,
            DetailPresenter detailPresenter,
            ActionExecutor actionExecutor
    ) {
        // In the initial state, every optional field is null and renders are empty. It is neither
        // loading nor refreshing, the selected image index is 0 and there is no error.
        super(new ReportState(
                null, null, null, null, null,
                null, null, null, null,
                EmptyList.INSTANCE, false, false, 0, null
        ));
        this.listener = listener;
        this.combinedFlowFactory = combinedFlowFactory;
        this.flowFactory = flowFactory;
        this.stringResource = stringResource;
        this.unitPreference = unitPreference;
        this.overviewPresenter = overviewPresenter;
        this.detailPresenter = detailPresenter;
        this.actionExecutor = actionExecutor;

        // Both actions start only after every field is set, because ClearSelectionAction reads
        // overviewPresenter and detailPresenter and, through observeTrips, flowFactory.
        runAction(new ParkingManeuver(this, null));
        runAction(new ClearSelectionAction(this, null));
    }

    // Collects the trip flow in the view model scope, updating the state when collection starts.
    public final void observeTrips() {
        // Each call resolves the flow factory afresh and launches a new pipeline. No handle to the
        // launched collection is kept here, so repeated calls, such as from onRefresh, each start
        // their own.
        Flow flow = (Flow) FlowHelper.resolve(flowFactory);
        RefreshTripAction func = new RefreshTripAction(this, null);
        Flow withMinLoading = EnrollmentScreenKt.withMinimumLoading(
                new ChainedFlow(flow, func));
        // The trip pipeline is combined with a ProfileStateUpdater bound to this view model. It is
        // launched in the androidx viewModelScope, which is cancelled when the view model is
        // cleared.
        ProfileStateUpdater profileStateUpdater = new ProfileStateUpdater(this, null, 13);
        FlowUtils.launchIn(new CombinedFlow(withMinLoading, profileStateUpdater),
                ViewModelKt.getViewModelScope(this));
    }

    /** Back to the previous screen. */
    public final void onGoBack() {
        listener.invoke();
    }

    /** Hides the error that the screen shows. */
    public final void onCloseError() {
        ReportState s = getState();
        // Every field is copied from the current state, and only the last argument, the error,
        // becomes null. For example, a state with isLoading true and an error keeps isLoading true
        // afterwards.
        setState(s.copy(s.getModel(), s.getTrimLevel(), s.getEngine(), s.getExteriorColor(), s.getInteriorColor(), s.getBatteryCapacity(), s.getMaxPerformance(), s.getWltpRange(), s.getWltpConsumption(), s.getRenders(), s.isLoading(), s.isRefreshing(), s.getSelectedImageIndex(), null));
    }

    /** Pull to refresh: loads the trips again. */
    public final void onRefresh() {
        observeTrips();
    }
}
