/*
 * Builds and drains two flows into a caller-supplied collector. runClimate watches one vehicle's
 * air-conditioning status, combines it with the store's lock and three helper loaders, drops
 * consecutive repeats, maps the items and collects them through a preference filter. runCharging
 * turns a place lookup result into either a flow built around the error or a favourite flow, then
 * emits everything into the collector.
 */
package app.actions3

import app.notification2.MeldeNorLoader

import app.airconditioning.AirConditioningStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.collect.FlowUtils
import app.coroutine.ServiceAccessor
import app.data2.PreferenceFilterCollector
import app.climate2.ConditionalMapper
import app.places2.FavouritePlaceToChange
import app.places2.PlaceInfo
import app.places2.PlaceType
import app.places3.ChargeSessionManager
import app.places3.FlowMapper
import app.vehicle.delivery.Vin
import app.screens2.combineWithMutex
import app.screens2.mapItems
import app.flow3.ErrorResult
import app.flow3.Result
import app.flow3.SuccessResult
import app.collect.Flow2
import callbacks.IllegalStateError

class PipelineStage {
    suspend fun runClimate(repository: AirConditioningStore, climate: ClimateFlowProvider, forceRefresh: Boolean, collector: FlowCollector<Any?>,
        vin: Vin
    ) {
        // The status is keyed by the VIN's raw value, and the KeyedFetch below uses the same key,
        // so both read the same vehicle.
        val status = repository.observeStatus(vin.value)
        // The store's lock is handed in beside the status flow, together with two helpers bound to
        // the same store and one bound to the climate provider.
        val combined = combineWithMutex(
            status,
            repository.lock,
            ServiceAccessor(repository, 8),
            KeyedFetch(repository, vin.value),
            MeldeNorLoader(climate, null)
        )
        // Consecutive equal combined values are dropped before mapping. forceRefresh goes to both
        // the mapper and the final filter collector.
        val mapped = mapItems(FlowUtils.distinctUntilChanged(combined), ConditionalMapper(forceRefresh, climate, 1))
        FlowUtils.ensureActive(collector)
        mapped.collect(PreferenceFilterCollector(collector, forceRefresh, climate))
    }

    suspend fun runCharging(
        manager: ChargeSessionManager,
        collector: FlowCollector<Any?>,
        result: Result
    ) {
        // Only ErrorResult and SuccessResult are handled, and any other Result subtype throws
        // IllegalStateError.
        val mapped: Flow<Any?> = when (result) {
            is ErrorResult -> Flow2(result, 2)
            is SuccessResult -> {
                // A SuccessResult must hold a PlaceInfo, and any other value makes this cast throw
                // ClassCastException.
                val place = (result.value as PlaceInfo)
                val favouriteId = place.favouritePlaceId
                // The load-by-id path needs both a non-null favouritePlaceId and isFavourite
                // returning true. For example, a place with an id but isFavourite false still goes
                // through changeFavourite.
                val changed = manager.isFavourite(place)
                // Known favourites are loaded by id; anything else is sent as a location favourite change.
                val source = if (favouriteId != null && changed) {
                    manager.placeRepository.observeFavourite(favouriteId)
                } else {
                    // The change request has no favourite id and uses type Location. It carries
                    // the place's id, location and address, with its name as the custom name.
                    manager.handler.changeFavourite(
                        FavouritePlaceToChange(
                            favouritePlaceId = null,
                            favouritePlaceType = PlaceType.Location,
                            placeId = place.placeId,
                            location = place.location,
                            formattedAddress = place.formattedAddress,
                            customName = place.name
                        )
                    )
                }
                // FlowMapper receives the chosen source together with the changed flag that
                // selected it.
                FlowMapper(source, changed)
            }
            else -> throw IllegalStateError()
        }
        // Both branches end here, and either flow is emitted in full into the same collector.
        FlowUtils.emitAll(mapped, collector)
    }
}
