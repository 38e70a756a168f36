package app.flow15

import app.commission.query.OrderedVehicleDetailEntity
import app.commission.query.OrderedVehicleSync
import app.common.logError
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SettledResult
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.fuel.ParkingSession
import app.map.store.SelectedPlaceStore
import app.map.store.places
import app.places2.PaidPlace
import app.places2.VenueDetails
import app.servicebanner.ServiceBannerStatus
import app.servicebanner.ServiceBannerViewModel
import app.trip.stats.FuelCostInterval
import app.trip.stats.StatusType
import app.trip.stats.TripStatistics
import app.trip.stats.TripStatisticsRange
import app.ui10.toErrorState
import app.ui9.getUnitLabel
import app.ui9.resolveToRoute
import app.viewmodel6.CheckoutViewModel as FuelPriceSettingsViewModel
import app.viewmodel6.ScreenViewModel as FuelPricesViewModel
import app.viewmodel6.observeFuelPrices
import java.util.Currency
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import map.poi.CombineFlowAction
import map.poi.PoiRefreshParams
import map.poi.PoiSelectionUseCase
import app.R

/**
 * Shared flow collector; [kind] selects which collecting behaviour is used,
 * [state] and [payload] are the objects captured for that behaviour.
 *
 * The kinds that its callers build, copied from the original file (app/flow15/ProcessingCollector.kt, left out of the
 * build: R8 merged into it the collectors of some twenty screens, most over view models, states and helpers that exist
 * nowhere under the names it gives them): 0 and 1 (the trip statistics' selected interval and fuel costs,
 * PoiFlowWrapper 29 and MergingFlow 0), 14 (the car state screen's service banner, BannerStateEmitter) and 18 (the
 * selected poi's parking session, PoiSelectionUseCase) unchanged but for the result type; written on the classes their
 * callers pass: 5 (the fuel price settings' currency, CollectFuelPricesLambda: app.viewmodel6.CheckoutViewModel and
 * its FuelCostState), 6 (the fuel prices of the selected fuel type, ObserveSelection: app.viewmodel6.ScreenViewModel,
 * its load job and observeFuelPrices), 12 (the stored ordered vehicles joined with their renders, MergingFlow 3:
 * OrderedVehicleSync) and 19 (the map's selected place, PoiSelectionCollector: CombineFlowAction's clearer and use
 * case). Any other kind throws IllegalStateException.
 */
@Suppress("UNCHECKED_CAST")
class ProcessingCollector(
    val kind: Int,
    val state: Any?,
    val payload: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val values = value as Map<TripStatisticsRange, UiEvent<*>>
                val request = payload as SelectedIntervalFlow
                // Throws if there are no filters or no selected filter; the selected filter's type
                // together with the selected period form the key into the statistics map.
                val tripStats = request.statistics.filters.first().first { it.selected }
                val range = request.statistics.selectedPeriod
                val tripType = tripStats.type
                val stats = values[TripStatisticsRange(tripType, range)]
                val selectedStats = if (stats is SuccessResult<*>) {
                    val result = stats.value as TripStatistics
                    val selectedCount = request.selection.selectedCount
                    // A null selection falls back to the first detailed entry, while an index past
                    // the end yields null, which is emitted as no selected interval.
                    val selectedValue = if (selectedCount == null) {
                        result.detailedStatistics.firstOrNull()
                    } else {
                        result.detailedStatistics.getOrNull(selectedCount)
                    }
                    // An entry without a date also produces null rather than an interval.
                    selectedValue?.date?.toLocalDate()?.let {
                        FuelCostInterval(tripType, it, selectedCount)
                    }
                } else {
                    null
                }
                (state as FlowCollector<FuelCostInterval?>).emit(selectedStats)
            }

            1 -> {
                val values = value as Map<TripStatisticsRange, UiEvent<*>>
                // An empty map is treated as still loading rather than as missing data.
                val fuelCosts: UiEvent<*> = if (values.isEmpty()) {
                    Loading
                } else {
                    val request = payload as FuelCostsFlow
                    val tripStats = request.statistics.filters.first().first { it.selected }
                    val range = request.statistics.selectedPeriod
                    val stats = values[TripStatisticsRange(tripStats.type, range)]
                    when (stats) {
                        // A non-empty map that lacks the selected key is reported as an error, not
                        // as loading.
                        null -> ErrorResult(IllegalStateException("Selected data is not available"))
                        is SuccessResult<*> -> runCatching {
                            val result = stats.value as TripStatistics
                            val selectedCount = request.selection.selectedCount
                            // A null selection shows the totals for the whole range; an
                            // out-of-range index gives a success holding null.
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
            5 -> {
                val event = value as UiEvent<*>
                val viewModel = state as FuelPriceSettingsViewModel
                val newState = when (event) {
                    is ErrorResult -> viewModel.state.copy(
                        error = event.toErrorState(viewModel.formatter),
                        isFatalError = true,
                        isLoading = false
                    )

                    Loading -> viewModel.state.copy(isLoading = true)

                    is SuccessResult<*> -> {
                        val current = viewModel.state
                        val currencyCode = event.value as String
                        // Currency.getInstance throws for a code that is not a valid ISO 4217
                        // code, and that exception is not caught here.
                        val symbol = Currency.getInstance(currencyCode).symbol
                        val units = viewModel.state.unitsType
                        val priceUnit = "$symbol/${(payload as StatusType).getUnitLabel(units)}"
                        current.copy(
                            isLoading = false,
                            currencyCode = currencyCode,
                            priceDescription = viewModel.formatter.getString(R.string.fuel_price_per_unit, priceUnit)
                        )
                    }
                }
                viewModel.setState(newState)
            }

            6 -> {
                val fuelPrice = value as StatusType
                val viewModel = state as FuelPricesViewModel
                // The previous load is cancelled first so that only the most recent fuel price
                // selection can update the prices.
                viewModel.loadJob?.cancel()
                viewModel.loadJob = (payload as CoroutineScope).launch { viewModel.observeFuelPrices(fuelPrice) }
            }

            12 -> {
                val list = value as List<OrderedVehicleDetailEntity>
                val sync = payload as OrderedVehicleSync
                val vehicles = list.map {
                    // Details are fetched one order at a time, in list order, before the list is
                    // emitted.
                    it.resolveToRoute(sync.sendOrdered(it.vehicleEntity.commissionId))
                }
                (state as FlowCollector<Any?>).emit(SuccessResult(vehicles))
            }

            14 -> {
                val result = value as SettledResult<*>
                val viewModel = state as ServiceBannerViewModel
                when (result) {
                    is SuccessResult<*> -> {
                        val postponedAt = (result.value as Number).toLong()
                        // The stored value is read as a sentinel or a timestamp: -1 shows the
                        // initial banner, 0 hides it, and any other value hides it for 14 days
                        // from that time. For example, a value 15 days old yields Postponed, one
                        // 13 days old yields no status.
                        val newState = if (postponedAt == -1L) {
                            viewModel.state.copy(status = ServiceBannerStatus.Initial)
                        } else if (postponedAt == 0L) {
                            viewModel.state.copy(status = null)
                        } else if (System.currentTimeMillis() - postponedAt <= 1209600000L) {
                            // 1209600000 ms = 14 days
                            viewModel.state.copy(status = null)
                        } else {
                            viewModel.state.copy(status = ServiceBannerStatus.Postponed)
                        }
                        viewModel.setState(newState)
                    }

                    is ErrorResult -> {
                        viewModel.setState(viewModel.state.copy(status = null))
                        logError(null, payload as CoroutineScope) { result.toString() }
                    }
                }
            }

            18 -> {
                val event = value as UiEvent<*>
                val useCase = state as PoiSelectionUseCase
                if (event is SuccessResult<*>) {
                    val place = event.value
                    // Only a paid place gets the parking session attached (none while none runs); any other event is
                    // passed on to the store unchanged.
                    if (place is PaidPlace) {
                        val updated = place.copy(parkingSession = payload as ParkingSession?)
                        (useCase.selectedPlaceSource as SelectedPlaceStore).places.tryEmit(SuccessResult(updated))
                        return
                    }
                }
                (useCase.selectedPlaceSource as SelectedPlaceStore).places.tryEmit(event)
            }

            19 -> {
                val place = value as VenueDetails?
                (state as FlowCollector<VenueDetails?>).emit(place)
                val flow = payload as CombineFlowAction
                // A null place clears the current selection instead of selecting something.
                if (place == null) {
                    flow.mapper.clearSelectedPoi()
                } else {
                    flow.owner.updateSelectedPoi(PoiRefreshParams(place, false))
                }
            }

            else -> throw IllegalStateException("ProcessingCollector kind $kind is built by no caller")
        }
    }
}
