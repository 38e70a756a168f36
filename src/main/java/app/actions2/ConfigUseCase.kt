package app.actions2

import app.data.remote.ApiRequester
import app.loader.Loader
import app.vehicle.delivery.CommissionId
import app.vehicle.equipment.OrderedVehicleEquipment
import cz.prinenix.api.bff.v1.OrderedVehicleEquipmentResponseDto
import cz.prinenix.api.bff.v1.VehicleInformationApi
import kotlinx.coroutines.flow.Flow

/**
 * The equipment of an ordered vehicle (the vehicle screen's equipment list before delivery,
 * PlayerViewModel's playbackSource): one settled result of the vehicle-information API's
 * ordered-equipment call, its items as [OrderedVehicleEquipment].
 */
class ConfigUseCase(private val api: ApiRequester, private val loader: Loader) {

    fun observeCommission(commissionId: CommissionId): Flow<Any?> = api.callMapped(
        { loader.loadFirst<VehicleInformationApi>().getOrderedVehicleEquipment(commissionId.value) },
        { body ->
            (body as OrderedVehicleEquipmentResponseDto).equipment.map {
                OrderedVehicleEquipment(it.name, it.videoUrl, it.description, it.videoThumbnailUrl)
            }
        },
        null,
    )
}
