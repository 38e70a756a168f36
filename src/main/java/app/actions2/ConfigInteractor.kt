package app.actions2

import app.data.remote.ApiRequester
import app.loader.Loader
import app.vehicle.delivery.Vin
import app.vehicle.equipment.DeliveredVehicleEquipment
import cz.prinenix.api.bff.v1.VehicleEquipmentResponseDto
import cz.prinenix.api.bff.v1.VehicleInformationApi
import kotlinx.coroutines.flow.Flow

/**
 * The equipment of a delivered vehicle (the vehicle screen's equipment list, PlayerViewModel's
 * playerRepository): one settled result of the vehicle-information API's equipment call, its items
 * as [DeliveredVehicleEquipment].
 */
class ConfigInteractor(private val api: ApiRequester, private val loader: Loader) {

    fun observeEquipment(vin: Vin): Flow<Any?> = api.callMapped(
        { loader.loadFirst<VehicleInformationApi>().getActiveVehicleEquipment(vin.value) },
        { body ->
            (body as VehicleEquipmentResponseDto).equipment.map {
                DeliveredVehicleEquipment(it.name, it.videoUrl, it.description, it.videoThumbnailUrl)
            }
        },
        null,
    )
}
