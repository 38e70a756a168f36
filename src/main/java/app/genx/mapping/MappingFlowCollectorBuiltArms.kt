package app.genx.mapping

import app.charging9.ChargingProfiles
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.fuel.level.RangeIceStatusEntity
import app.maptiles.MapTileTypeEntity
import app.measure.Distance
import app.screens2.ScreenDestinations
import app.screens2.requireSuccess
import app.settings6.UserPreferences
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.MissingDataException
import app.vehicle.delivery.Vin
import app.wizard.currency.KolaWizardSetupCurrencyViewModelState as CurrencyViewModelState
import kola.overview.KolaOverviewUiState
import kola.overview.KolaOverviewViewModelState
import kotlinx.coroutines.flow.FlowCollector
import map.overlay.MapOverlayType
import vehicle.fuel.CarType
import vehicle.fuel.RangeIceStatus
import app.events8.AsyncEvent
import java.util.concurrent.CancellationException

/**
 * Collector that maps or filters each value according to [kind] before forwarding it to [downstream].
 *
 * The kinds that callers build (MappingFlowCollector.kt, left out of the build, holds every arm of the merged
 * class): 0 SettingsCollector, 1 ChargingCollector, 4 ChargeStateCollector, 23 LoadMapTileTypesWork, and 15, 17-22,
 * 26-28 from MappedFlowR (its kinds 0-9). Any other kind throws [IllegalStateException].
 */
internal class MappingFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Assumes the value is a CurrencyViewModelState; any other type throws ClassCastException.
     */
    private suspend fun mapAndEmit(value: Any?) {
        val mapped = (value as CurrencyViewModelState).toContentState()
        downstream.emit(mapped)
    }

    private suspend fun emitIfNotCancelled(value: Any?) {
        // A cancellation surfaced as an error result is dropped so it is not shown as a failure;
        // other errors still pass through.
        if (value is ErrorResult && value.cause is CancellationException) return
        downstream.emit(value)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val prefs = value as UserPreferences
                downstream.emit(prefs.unitsType)
            }

            1 -> {
                // Only successes are forwarded, reduced to their timestamp; errors and loading
                // states are dropped, so downstream never sees a failure from this stream.
                when (val profilesResult = value as UiEvent<*>) {
                    is SuccessResult<*> -> {
                        val profiles = profilesResult.value as ChargingProfiles
                        downstream.emit(SuccessResult(profiles.carCapturedTimestamp))
                    }

                    is ErrorResult, is Loading -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            4 -> {
                // Any non-success value, including errors and loading, becomes null downstream
                // instead of being dropped.
                val deliveredVehicleResult = value as? SuccessResult<*>
                val deliveredVehicle = deliveredVehicleResult?.value as DeliveredVehicle?
                downstream.emit(deliveredVehicle)
            }

            15 -> {
                val chargingStatusResult = value
                // A MissingDataException error is swallowed; all other results, including other
                // errors, pass through.
                if (chargingStatusResult is ErrorResult && chargingStatusResult.cause is MissingDataException) return
                downstream.emit(chargingStatusResult)
            }

            17 -> {
                val values = value as KolaOverviewViewModelState
                downstream.emit(
                    KolaOverviewUiState(
                        error = values.error,
                        tariffList = values.tariffList,
                        isFetchingTariffs = values.isFetchingTariffs,
                        isGoToWizardSelected = values.isGoToWizardSelected
                    )
                )
            }

            18 -> {
                // Fails on anything that is not a success, ending the collection with that
                // failure.
                downstream.emit((value as Result<*>).requireSuccess())
            }

            19 -> {
                val result = value as? SuccessResult<*>
                val event = result?.value as AsyncEvent<*>?
                if (event != null && (event.name == "profile-downloaded" || event.name == "owner-verified")) {
                    downstream.emit(event)
                }
            }

            20 -> {
                val result = value as? SuccessResult<*>
                val event = result?.value as AsyncEvent<*>?
                if (event != null && (event.name == "profile-downloaded" || event.name == "owner-verified")) {
                    downstream.emit(event)
                }
            }

            21 -> {
                // Emits whether a value exists, not the value itself; null maps to false.
                downstream.emit(value != null)
            }

            22 -> {
                // The stored ranges are whole meters; the engines' ranges are mapped as the fuel
                // level store maps them (ScreenDestinations.toDomainModel).
                val entity = value as RangeIceStatusEntity
                val rangeStatus = with(ScreenDestinations) {
                    RangeIceStatus(
                        carType = CarType.entries.find { it.name == entity.carType } ?: CarType.Unspecified,
                        adBlueRange = entity.adBlueRange?.let { meters -> Distance(meters.toDouble()) },
                        primaryEngine = entity.primaryEngine.toDomainModel(),
                        secondaryEngine = entity.secondaryEngine?.toDomainModel(),
                        totalRange = entity.totalRange?.let { meters -> Distance(meters.toDouble()) },
                        carCapturedTimestamp = entity.carCapturedTimestamp,
                    )
                }
                downstream.emit(SuccessResult(rangeStatus))
            }

            23 -> {
                val overlay = (value as MapTileTypeEntity?)?.type?.let { entityType ->
                    MapOverlayType.valueOf(entityType)
                }
                downstream.emit(overlay ?: MapOverlayType.Normal)
            }

            26 -> {
                // Null is kept so collectors can observe a cleared VIN; other non-VIN values are
                // dropped.
                if (value == null || value is Vin) downstream.emit(value)
            }

            27 -> mapAndEmit(value)

            28 -> emitIfNotCancelled(value)

            else -> throw IllegalStateException("MappingFlowCollector kind $kind is built by no caller")
        }
    }
}
