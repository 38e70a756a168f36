/*
 * Routes each value from a collected flow through one of many behaviours chosen by kind, with
 * state as the target (a view model, use case, callback or downstream collector) and payload as
 * extra captured input such as a scope, request, counter or lookup source. Both captured objects
 * are cast on every emission to the type the chosen branch expects, so a collector built with a
 * kind that doesn't match its state and payload throws ClassCastException on its first value. Most
 * branches either turn the value into a new view-model state through copy and setState, or map it
 * and emit it to a downstream collector. Some branches also launch or cancel coroutines. The only
 * mutable state held by the instance itself is settingsJob, used by the consent branch.
 */
package app.flow15

import androidx.lifecycle.viewModelScope
import app.banner.BannerDismissed
import app.banner.BannerEvent
import app.bannerdata.ServiceBannerRepositoryImpl
import app.bannerdomain.DismissBannerUseCase
import app.bannermodel.BannerTimestamp
import app.checkout2.CheckoutViewModel
import app.commission.query.OrderedVehicleDetailEntity
import app.commission.query.OrderedVehicleSync
import app.common.logError
import app.common.logInfo
import app.common.toImageGalleryModel
import app.common.toVehicleModel
import app.common.unitLabel
import app.components.PickerOption
import app.data.CachedData
import app.data.DataState
import app.data.FetchedData
import app.data.LoadingData
import app.enrollment.EnrollmentViewModel
import app.error.ErrorEvent
import app.error.toAppError
import app.errors.mapResult
import app.errors.toErrorDialog
import app.errors.toUiError
import app.flow3.ErrorResult
import app.flow3.Loading
import app.result.Outcome
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.fuel.FuelPriceSettingsViewModel
import app.fuel.FuelPricesViewModel
import app.gallery.GalleryFlow
import app.gallery.GalleryState
import app.location.LocationFlow
import map.overlay.GeoLocation
import app.map.poi.PoiSelection
import app.map.poi.PoiSelectionFlow
import map.poi.PoiSelectionUseCase
import app.map.store.SelectedPlaceStore
import app.fuel.ParkingSession
import app.places2.MapPlace
import app.places2.PaidPlace
import app.places2.SharingInvitation
import app.polling.StationsResponse
import app.preferences.observeChanges
import app.range.RangeViewModel
import app.resources.R
import app.screens2.asResultFlow
import app.screens2.formatDistance
import app.screens2.screenTitle
import app.screens2.toSuccess
import app.servicebanner.ServiceBannerStatus
import app.servicebanner.ServiceBannerViewModel
import app.snackbar.SnackbarMessage
import app.stations.StationsViewModel
import app.trip.stats.FuelCostInterval
import app.trip.stats.FuelPrice
import app.trip.stats.FuelStation
import app.trip.stats.TripStatistics
import app.trip.stats.TripStatisticsRange
import app.units.UnitSystem
import app.vehicle.add.AddPersonalChargingPrivilegesViewModel
import app.vehicle.add.ChargingConsentViewModel
import app.vehicle.status.RangeStatus
import app.work.cancelWorkByTag
import java.util.Currency
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Shared flow collector; [kind] selects which collecting behaviour is used,
 * [state] and [payload] are the objects captured for that behaviour.
 */
@Suppress("UNCHECKED_CAST")
class ProcessingCollector(
    val kind: Int,
    val state: Any?,
    val payload: Any?,
) : FlowCollector<Any?> {

    /**
     * Job of the settings-change collection started by kind 17; it is kept on the instance so that
     * a later success can cancel it before starting a new one.
     */
    private var settingsJob: Job? = null

    /**
     * Handles kind 15 values against a CheckoutViewModel, and every path ends by writing
     * navigationActive = force. When force is true the flag is set at once. When force is false
     * and navigation is already inactive, false is simply written again. When force is false and
     * navigation is active, it first waits for the first throttledState value, logs its screen
     * title through the payload scope, and then clears the flag.
     */
    suspend fun loadAndUpdate(force: Boolean) {
        val vm = state as CheckoutViewModel
        if (force) {
            vm.setState(vm.state.copy(navigationActive = force))
            return
        }
        // Only reached when force is false, so an inactive screen is cleared without logging.
        if (!(state as CheckoutViewModel).state.navigationActive) {
            val vm2 = state as CheckoutViewModel
            vm2.setState(vm2.state.copy(navigationActive = force))
            return
        }
        // Suspends until throttledState yields a value or completes; if it completes empty, title
        // is null and the logged text reads "null".
        val tab = (state as CheckoutViewModel).throttledState.firstOrNull()
        val title = tab?.let { screenTitle(it) }
        logInfo(payload as CoroutineScope) { "$title" }
        val vm3 = state as CheckoutViewModel
        vm3.setState(vm3.state.copy(navigationActive = force))
    }

    /**
     * Dispatches on kind: 0 to 18 have their own branches, and every other number falls through to
     * the map-place branch at the end.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Emits the FuelCostInterval for the selected trip entry, or null when the matching
            // statistics are not a success or have no usable entry.
            0 -> {
                val values = value as Map<TripStatisticsRange, UiEvent<*>>
                val request = payload as SelectedIntervalFlow
                // first() throws when there are no filters, and the inner first throws when no
                // filter is selected; both exceptions propagate out of emit.
                val tripStats = request.statistics.filters.first().first { it.selected }
                val range = request.statistics.selectedPeriod
                val tripType = tripStats.type
                // The key combines the selected trip type and the selected period; a missing key
                // gives null and so a null interval.
                val stats = values[TripStatisticsRange(tripType, range)]
                val selectedStats = if (stats is SuccessResult<*>) {
                    val result = stats.value as TripStatistics
                    val selectedCount = request.selection.selectedCount
                    // A null selection uses the first detailed entry, for example index 0 of
                    // three, while the interval still records null; an out-of-range count gives
                    // null through getOrNull.
                    val selectedValue = if (selectedCount == null) {
                        result.detailedStatistics.firstOrNull()
                    } else {
                        result.detailedStatistics.getOrNull(selectedCount)
                    }
                    // An entry without a date also produces a null interval.
                    selectedValue?.date?.toLocalDate()?.let {
                        FuelCostInterval(tripType, it, selectedCount)
                    }
                } else {
                    null
                }
                (state as FlowCollector<FuelCostInterval?>).emit(selectedStats)
            }

            // An empty map means nothing has loaded yet, so Loading is emitted instead of an
            // error.
            1 -> {
                val values = value as Map<TripStatisticsRange, UiEvent<*>>
                val fuelCosts: UiEvent<*> = if (values.isEmpty()) {
                    Loading
                } else {
                    val request = payload as FuelCostsFlow
                    val tripStats = request.statistics.filters.first().first { it.selected }
                    val range = request.statistics.selectedPeriod
                    val stats = values[TripStatisticsRange(tripStats.type, range)]
                    when (stats) {
                        // The map has data but not for this key, which is reported as an error
                        // rather than as loading.
                        null -> ErrorResult(IllegalStateException("Selected data is not available"))
                        is SuccessResult<*> -> runCatching {
                            val result = stats.value as TripStatistics
                            val selectedCount = request.selection.selectedCount
                            // A null selection means the totals for the whole period. Otherwise
                            // the chosen entry's costs are used, and an out-of-range index still
                            // yields a success that wraps null.
                            val costs = if (selectedCount == null) {
                                result.overallFuelCosts
                            } else {
                                result.detailedStatistics.getOrNull(selectedCount)?.fuelCosts
                            }
                            SuccessResult(costs)
                        }.getOrElse { ErrorResult(it) }
                        is ErrorResult, Loading -> stats
                    }
                }
                (state as FlowCollector<UiEvent<*>>).emit(fuelCosts)
            }

            // Maps a DataState to a UiEvent: loading stays Loading, and cached and fetched data
            // both go through mapResult with the payload transform, so the state callback can't
            // tell them apart.
            2 -> {
                val data = value as DataState
                val transform = payload as (Any?) -> Any?
                val event = when (data) {
                    is LoadingData -> Loading
                    is CachedData -> mapResult(data.data, transform)
                    is FetchedData -> mapResult(data.data, transform)
                }
                (state as (Any?) -> Unit).invoke(event)
            }

            // A success marks the user as enrolled and logs it; an error clears the flag and
            // stores a UI error built from the view model's strings.
            3 -> {
                val result = value as Outcome<*>
                val viewModel = state as EnrollmentViewModel
                val newState = when (result) {
                    is SuccessResult<*> -> {
                        logInfo(payload as CoroutineScope) { "Enrollment completed" }
                        viewModel.state.copy(isEnrolled = true)
                    }

                    is ErrorResult -> viewModel.state.copy(
                        isEnrolled = false,
                        error = result.toUiError(viewModel.stringResource)
                    )
                }
                viewModel.setState(newState)
            }

            // Recomputes the range text on every event, including loading.
            4 -> {
                val event = value as UiEvent<*>
                val viewModel = state as RangeViewModel
                val currentState = viewModel.state
                val isLoading = event is Loading
                var rangeText: String? = null
                // Any non-success event, or a success without a total range, leaves rangeText
                // null, so the unavailable string is shown.
                val status = (event as? SuccessResult<*>)?.value as RangeStatus?
                val totalRange = status?.totalRange
                if (totalRange != null) {
                    // Formats the distance in the unit system captured as payload.
                    rangeText = totalRange.value.formatDistance(payload as UnitSystem)
                }
                if (rangeText == null) {
                    rangeText = viewModel.stringResource.getString(R.string.unavailable)
                }
                // isLoading is true only for Loading; both errors and successes clear it.
                viewModel.setState(currentState.copy(isLoading = isLoading, rangeText = rangeText))
            }

            // Updates fuel price settings from a currency lookup result.
            5 -> {
                val event = value as UiEvent<*>
                val viewModel = state as FuelPriceSettingsViewModel
                val newState = when (event) {
                    is ErrorResult -> viewModel.state.copy(
                        error = event.toUiError(viewModel.stringResource),
                        hasError = true,
                        isLoading = false
                    )

                    // Loading only sets the flag and keeps any earlier error and currency code.
                    Loading -> viewModel.state.copy(isLoading = true)

                    is SuccessResult<*> -> {
                        val current = viewModel.state
                        val currencyCode = event.value as String
                        // The success value is used as an ISO currency code; Currency.getInstance
                        // throws IllegalArgumentException for a code it doesn't know.
                        val symbol = Currency.getInstance(currencyCode).symbol
                        val units = viewModel.state.units
                        // The unit text is the symbol over the fuel unit label, so a symbol € and
                        // a label L give "€/L".
                        val priceUnit = "$symbol/${unitLabel(payload as FuelPrice, units)}"
                        current.copy(
                            isLoading = false,
                            currencyCode = currencyCode,
                            priceUnitText = viewModel.stringResource.getString(2131886531, priceUnit)
                        )
                    }
                }
                viewModel.setState(newState)
            }

            // Each new fuel price cancels the load still running for the previous price before
            // launching a load for the new one in the payload scope.
            6 -> {
                val fuelPrice = value as FuelPrice
                val viewModel = state as FuelPricesViewModel
                viewModel.pricesJob?.cancel()
                viewModel.pricesJob = (payload as CoroutineScope).launch { viewModel.loadPrices(fuelPrice) }
            }

            // Applies the result of removing the payload station from the favourites.
            7 -> {
                val event = value as UiEvent<*>
                val viewModel = state as FuelPricesViewModel
                when (event) {
                    is ErrorResult -> {
                        // The error is shown in its own coroutine so emit doesn't wait for it, and
                        // loading is cleared right away.
                        viewModel.viewModelScope.launch { viewModel.showError(event) }
                        viewModel.setState(viewModel.state.copy(isLoading = false))
                    }

                    is SuccessResult<*> -> {
                        val current = viewModel.state
                        // Works on a copy of the list so the current state's list is not altered
                        // before setState.
                        val stations = viewModel.state.favouriteStations.toMutableList()
                        val removed = payload as FuelStation
                        // Removes every entry equal to the payload station, not only the first
                        // one.
                        stations.removeIf { it == removed }
                        viewModel.setState(current.copy(favouriteStations = stations, isLoading = false))
                        // After the local removal, a full refresh is started without waiting for
                        // it.
                        viewModel.viewModelScope.launch { viewModel.refresh() }
                    }

                    Loading -> viewModel.setState(viewModel.state.copy(isLoading = true))
                }
            }

            8 -> {
                // Builds the gallery model with the image loader taken from the payload flow, then
                // emits it downstream.
                val model = toImageGalleryModel(value as GalleryState, (payload as GalleryFlow).imageLoader)
                (state as FlowCollector<Any?>).emit(model)
            }

            9 -> {
                // The value is an index into the payload options. The callback receives the index
                // together with that option's value, and an index outside the array throws
                // ArrayIndexOutOfBoundsException.
                val index = (value as Number).toInt()
                (state as (Int, Any?) -> Unit).invoke(index, (payload as Array<PickerOption>)[index].value)
            }

            10 -> {
                val event = value as BannerEvent
                // Only dismissals are recorded; other banner events are ignored.
                if (event is BannerDismissed) {
                    val repository = (state as DismissBannerUseCase).repository as ServiceBannerRepositoryImpl
                    // There is one preference key per banner, for example banner id 7 gives
                    // service_banner_7, and it stores the payload timestamp.
                    val key = "service_banner_" + event.bannerId
                    repository.preferences.putLong(key, (payload as BannerTimestamp).timestamp)
                }
            }

            11 -> {
                var event = value as UiEvent<*>
                // Loading passes through unchanged; every other event is turned into a success
                // that carries a location.
                if (event != Loading) {
                    // An error, or a success without a location, falls back to asking the payload
                    // for the current location, which suspends.
                    val location = (event as? SuccessResult<*>)?.value as GeoLocation?
                    event = if (location != null) {
                        location.toSuccess()
                    } else {
                        (payload as LocationFlow).getCurrentLocation(Unit).location.toSuccess()
                    }
                }
                (state as FlowCollector<UiEvent<*>>).emit(event)
            }

            12 -> {
                val list = value as List<OrderedVehicleDetailEntity>
                // Fetches details for each ordered vehicle one after another by order id, then
                // emits the whole list as a single success; an empty list emits an empty success.
                val vehicles = list.map {
                    toVehicleModel(it, (payload as OrderedVehicleSync).fetchDetails(it.order.id))
                }
                (state as FlowCollector<Any?>).emit(vehicles.toSuccess())
            }

            13 -> {
                val result = value as Result<*>
                val viewModel = state as StationsViewModel
                if (result.isSuccess) {
                    // The new list replaces the old one, but a station keeps its favourite flag
                    // only if an existing entry with the same id also has the same status.
                    val stations = (result.getOrNull() as StationsResponse).stations.map { station ->
                        val existing = viewModel.stations.firstOrNull { it.id == station.id }
                        if (existing != null) {
                            station.withFavourite(existing.status == station.status && existing.isFavourite)
                        } else {
                            station
                        }
                    }
                    viewModel.updateStations(stations)
                }
                // A success has no exception, so only failures advance the counter.
                val error = result.exceptionOrNull()
                // Polling stops after the third failed attempt.
                if (error != null && ++(payload as Ref.IntRef).element >= 3) {
                    // The counter lives in the payload, so it persists across emissions; from the
                    // third failure on, each failure posts the error and cancels the tagged work.
                    viewModel.errors.value = ErrorEvent(toAppError(error))
                    cancelWorkByTag(viewModel.scheduler(), "POLLING_TAG")
                }
            }

            14 -> {
                val result = value as Outcome<*>
                val viewModel = state as ServiceBannerViewModel
                when (result) {
                    is SuccessResult<*> -> {
                        // The success value is a postponement time in milliseconds, with two
                        // sentinels: -1 shows the banner in its initial status and 0 hides it.
                        val postponedAt = (result.value as Number).toLong()
                        val newState = if (postponedAt == -1L) {
                            viewModel.state.copy(status = ServiceBannerStatus.Initial)
                        } else if (postponedAt == 0L) {
                            viewModel.state.copy(status = null)
                        } else if (System.currentTimeMillis() - postponedAt <= 1209600000L) {
                            // 1209600000 ms = 14 days
                            viewModel.state.copy(status = null)
                        } else {
                            // Reached only when the postponement is older than the window, for
                            // example one made 15 days ago; within the window the status stays
                            // null.
                            viewModel.state.copy(status = ServiceBannerStatus.Postponed)
                        }
                        viewModel.setState(newState)
                    }

                    is ErrorResult -> {
                        // On failure the banner is hidden and the error is logged through the
                        // payload scope.
                        viewModel.setState(viewModel.state.copy(status = null))
                        logError(null, payload as CoroutineScope) { result.toString() }
                    }
                }
            }

            15 -> {
                // Uses the value as the force flag for loadAndUpdate.
                loadAndUpdate(value as Boolean)
            }

            16 -> {
                val result = value as Outcome<*>
                val viewModel = state as AddPersonalChargingPrivilegesViewModel
                when (result) {
                    is ErrorResult -> {
                        val current = viewModel.state
                        val stringResource = viewModel.stringResource
                        // The title and message ids are specific to this screen, while the confirm
                        // text id is the same one used by kind 17.
                        val title = stringResource.getString(2131887360)
                        val message = viewModel.stringResource.getString(2131887359)
                        val confirm = viewModel.stringResource.getText(2131886804)
                        viewModel.setState(
                            current.copy(errorDialog = result.toErrorDialog(stringResource, title, message, confirm))
                        )
                    }

                    is SuccessResult<*> -> {
                        viewModel.finish?.cancel()
                        // Restarts data loading, cancelling any earlier load, so at most one
                        // launched load runs at a time.
                        viewModel.finish = viewModel.viewModelScope.launch { viewModel.loadData() }
                        val permission = (payload as SharingInvitation).permission
                        // The message depends on the permission's enum position: the first two
                        // constants have their own messages, and every later one uses the request
                        // message.
                        val messageId = when (permission.ordinal) {
                            0 -> R.string.car_share_success
                            1 -> R.string.new_share_success
                            else -> R.string.new_share_request_success
                        }
                        val message = viewModel.stringResource.getString(messageId)
                        // The snackbar is shown after the reload has been launched, without
                        // waiting for it to finish.
                        viewModel.snackbar.show(SnackbarMessage(6, message, null, null), false)
                    }
                }
            }

            17 -> {
                val result = value as Outcome<*>
                val viewModel = state as ChargingConsentViewModel
                when (result) {
                    is ErrorResult -> {
                        val current = viewModel.state
                        val stringResource = viewModel.stringResource
                        val title = stringResource.getString(2131887342)
                        val message = viewModel.stringResource.getString(2131887343)
                        val confirm = viewModel.stringResource.getText(2131886804)
                        viewModel.setState(
                            current.copy(errorDialog = result.toErrorDialog(stringResource, title, message, confirm))
                        )
                    }

                    is SuccessResult<*> -> {
                        // The success value is the consent choice, which is saved in a coroutine
                        // that emit doesn't wait for.
                        val enabled = result.value as Boolean
                        viewModel.viewModelScope.launch { viewModel.saveConsent(enabled) }
                        // Each success restarts the collection of the settings changes in
                        // payload's scope, cancelling any earlier one.
                        settingsJob?.cancel()
                        settingsJob = asResultFlow(observeChanges(viewModel.settings)).launchIn(payload as CoroutineScope)
                    }
                }
            }

            18 -> {
                // A successful paid place is re-emitted with the payload's parking session
                // attached; every other event is forwarded to the selected-place store as it is.
                val event = value as UiEvent<*>
                val useCase = state as PoiSelectionUseCase
                if (event is SuccessResult<*>) {
                    val place = event.value
                    if (place is PaidPlace) {
                        val updated = place.copy(parkingSession = payload as ParkingSession)
                        (useCase.selectedPlaceSource as SelectedPlaceStore).places.tryEmit(SuccessResult(updated))
                        // The return skips the plain forward below, so only the updated place is
                        // emitted.
                        return
                    }
                }
                (useCase.selectedPlaceSource as SelectedPlaceStore).places.tryEmit(event)
            }

            else -> {
                // The place is emitted downstream before the selection changes; null clears the
                // selection, and any other place is selected with false as the second argument.
                val place = value as MapPlace?
                (state as FlowCollector<MapPlace?>).emit(place)
                val flow = payload as PoiSelectionFlow
                if (place == null) {
                    flow.clearer.clear()
                } else {
                    flow.selectionUseCase.select(PoiSelection(place, false))
                }
            }
        }
    }
}
