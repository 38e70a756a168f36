/*
 * Owns the statistics screen's state and its data sources. It starts from a loading state with
 * empty statistics, intervals and filters, metric units, and an active license and view mode. At
 * construction it runs tripStatisticsLoader2 through runAction. Filter changes clear the selected
 * column at once and save the filter in viewModelScope; onBack calls getPeriods.
 */
package app.viewmodel6

import kotlinx.coroutines.Job
import androidx.lifecycle.viewModelScope
import app.account2.ProviderAction
import app.action3.ListenerInvoker
import app.action5.ActionResolver
import app.flow15.BlockSupplier
import app.flow15.LoadSupplier
import app.flow15.PricesSupplier
import app.flow15.SelectedFilterSaver
import app.flow15.SelectedIntervalSaver
import app.flow15.StateSupplier
import app.flow15.StatusSupplier
import app.genx.mapping.GetUnitPreference
import app.license.SubscriptionLicenseState
import app.measure.UnitsType
import app.settings8.ViewMode
import app.state5.BaseViewModel
import app.trip.stats.TripStatisticsFilter
import kotlinx.coroutines.launch
import strings.StringResource

class StatisticsViewModel(
    val getIntervals: StateSupplier,
    val getStatistics: StatusSupplier,
    val getUnits: BlockSupplier,
    val getFilters: LoadSupplier,
    val getStatisticsMap: SelectedFilterSaver,
    val getSubscriptionState: SelectedIntervalSaver,
    val getOverview: GetUnitPreference,
    val getPeriods: ListenerInvoker,
    @JvmField val stringResources: StringResource,
    val navigator: ActionResolver,
    val analytics: ProviderAction,
    val getViewMode: PricesSupplier,
): BaseViewModel<StatisticsState>(
    StatisticsState(
        subscriptionLicenseState = SubscriptionLicenseState.Active,
        tripStatistics = emptyMap(),
        unitsType = UnitsType.Metric,
        intervals = emptyList(),
        selectedOffset = 0,
        selectedColumnIndex = null,
        doResetScrollPosition = false,
        filters = FilterSet(
            values = emptyList(),
        ),
        isRefreshing = false,
        overviewTitle = "",
        overview = emptyList(),
        isLoading = true,
        viewMode = ViewMode.Active,
    ),
) {

    /**
     * Runs once at construction, after BaseViewModel has received the initial state above.
     */
    init {
        runAction(
            action = { tripStatisticsLoader2() }
        )
    }

    var job = null as Job?


    fun applyFilter(
        filter: TripStatisticsFilter,
    ) {
        // The selected column is cleared first; the filter is then saved in a launched coroutine,
        // so applyFilter does not wait for the save to finish.
        val state = getState()
        setState(
            state.copy(
                selectedColumnIndex = null,
            )
        )
        viewModelScope.launch {
            getStatisticsMap.invoke(
                filter = filter,
            )
        }
    }

    /** Back to the previous screen. */
    fun onBack() {
        getPeriods.invoke()
    }
}
