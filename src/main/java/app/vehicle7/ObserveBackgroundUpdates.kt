package app.vehicle7

import app.vehicle.delivery.DeliveredVehicle
import cz.prinenix.api.bff_garage.v2.GarageApi
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The background updates of the car with this vin: while collected, its detail is fetched again through a freshly
 * loaded GarageApi every [interval], and each successful answer is emitted as a DeliveredVehicle.
 */
fun VehicleRepository.observeBackgroundUpdates(vin: String, interval: Duration = 1.minutes): Flow<DeliveredVehicle> =
    flow {
        while (true) {
            delay(interval)
            val response = garageApiProvider.loadNext<GarageApi>().getVehicle(vin)
            val body = response.body()
            if (response.isSuccessful && body != null) emit(DtoMapper.toVehicle(body))
        }
    }
