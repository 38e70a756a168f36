package app.contact

import android.location.Location
import app.action.ReadBAction
import app.action3.FlowHelper
import app.action3.SuspendHandler
import app.booking3.QuerySearcher
import app.booking3.StateCollector
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.genx.mapping.GetUnitPreference
import app.location.GeoLocation
import app.permission.PermissionChecker2
import app.resources.StringResource
import app.screens2.formatDistance
import app.booking3.ObstacleArea
import app.services2.TripStore
import app.state5.BaseViewModel
import app.testdrive.TestDriveDealer
import app.ui10.toErrorState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import testdrive.OpenTestDriveDateSelection

/**
 * The test drive's dealer choice: the dealers near the phone's location (once it is known), or
 * those matching the typed search text, each with its address and distance; the chosen dealer is
 * kept in the test drive's draft and the flow goes on to the date selection.
 */
class DealerViewModel(
    val locationUpdates: ReadBAction,
    val nearbyDealers: StateCollector,
    val dealerSearch: QuerySearcher,
    val permissionChecker: PermissionChecker2,
    val resetHandler: SuspendHandler<Unit, *>,
    val draft: ObstacleArea,
    val continueEvent: OpenTestDriveDateSelection,
    val unitPreference: GetUnitPreference,
    @JvmField val resources: StringResource,
) : BaseViewModel<SearchState>(SearchState(false, false, null, null, "", null, null, false, null)) {

    /** The location permission is checked by the same checker (the screen's refresh reads it so). */
    val locationChecker: PermissionChecker2 get() = permissionChecker

    /** The phone's location updates (null while none is known); DealerSearchCollector collects them. */
    @Suppress("UNCHECKED_CAST")
    fun searchFlow(): Flow<Location?> = FlowHelper.asFlow(locationUpdates) as Flow<Location?>

    /**
     * Loads the dealers near the current location once: the first finished result of the nearby
     * dealers' request is shown (or its error), unless a search text has been typed meanwhile.
     */
    suspend fun loadDealers() {
        updateState(state.copy(isLoading = true, error = null))
        val result = ((nearbyDealers as SuspendHandler<Unit, Any?>).handle(Unit) as Flow<*>).first { it !is Loading }
        if (state.searchValue.isNotEmpty()) return
        when (result) {
            is SuccessResult<*> -> showDealers(this, result.value as List<*>?)
            is ErrorResult -> updateState(state.copy(isLoading = false, error = result.toErrorState(resources)))
            else -> updateState(state.copy(isLoading = false))
        }
    }

    /** Clears the list and the search text, then loads the nearby dealers again. */
    suspend fun resetFlow() {
        updateState(state.copy(dealers = null, searchValue = "", error = null, fatalError = null))
        loadDealers()
    }

    /** The search text changed: the matching dealers are searched (an empty text shows the nearby ones). */
    suspend fun onSearchValueChanged(value: String) {
        searchDealers(this, value)
    }

    /** Keeps [item]'s dealer in the test drive's draft and goes on to the date selection. */
    fun onChooseDealer(item: DealerItem) {
        (draft as TripStore).route = item.dealer
        FlowHelper.sendEvent(continueEvent)
    }

    fun onShowPermissionDialog() {
        updateState(state.copy(isPermissionDialogVisible = true))
    }

    fun onPermissionDialogDismiss() {
        updateState(state.copy(isPermissionDialogVisible = false))
    }

    companion object {
        /** Shows [dealers] (test drive dealers; null shows none) as rows with their address and distance. */
        @JvmStatic
        suspend fun showDealers(viewModel: DealerViewModel, dealers: List<*>?) {
            val units = viewModel.unitPreference.getUnitOrDefault()
            val items = dealers.orEmpty().filterIsInstance<TestDriveDealer>().map { dealer ->
                val address = dealer.address
                DealerItem(
                    code = dealer.code,
                    name = dealer.name,
                    address = listOfNotNull(address?.street, listOfNotNull(address?.zipCode, address?.city).joinToString(" "))
                        .filter { it.isNotBlank() }
                        .joinToString(", "),
                    distance = dealer.distance?.let { km -> (km * 1000.0).formatDistance(units) }.orEmpty(),
                    dealer = dealer,
                )
            }
            viewModel.updateState(viewModel.state.copy(isLoading = false, dealers = items, error = null))
        }

        /**
         * Searches the dealers matching [query] (biased to the current location); an empty query
         * goes back to the nearby dealers. A result for an older text than the current one is dropped.
         */
        @JvmStatic
        suspend fun searchDealers(viewModel: DealerViewModel, query: String?) {
            val text = query.orEmpty()
            viewModel.updateState(viewModel.state.copy(searchValue = text, isLoading = text.isNotEmpty(), error = null))
            if (text.isEmpty()) {
                viewModel.resetFlow()
                return
            }
            val result = viewModel.dealerSearch.searchQuery(text)
            if (viewModel.state.searchValue != text) return
            when (result) {
                is SuccessResult<*> -> showDealers(viewModel, result.value as List<*>?)
                is ErrorResult -> viewModel.updateState(viewModel.state.copy(isLoading = false, error = result.toErrorState(viewModel.resources)))
                else -> viewModel.updateState(viewModel.state.copy(isLoading = false))
            }
        }
    }
}
