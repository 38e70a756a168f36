package app.booking

import app.action3.SuspendUseCase
import app.booking.model.ServiceData
import app.collect.FlowUtils
import app.flow3.SuccessResult
import app.servicedetail.CarStatusRepository

/**
 * Lee el kilometraje del vehículo desde los datos de servicio y lo devuelve en kilómetros.
 */
internal class MileageLookup(
    private val vehicleRepository: CarStatusRepository,
) : SuspendUseCase<Unit, Int?> {

    override suspend fun invoke(input: Unit): Int? = fetchMileage()

    suspend fun fetchMileage(): Int? {
        val serviceData = FlowUtils.first(vehicleRepository.fetchServiceData()) as? SuccessResult<ServiceData?>
        // A missing report, mileage or non-success result yields null rather than zero.
        val mileageMeters = serviceData?.value?.maintenanceReport?.mileage?.meters ?: return null
        // Integer division truncates toward zero, e.g. 12999 m becomes 12 km.
        return (mileageMeters / 1000.0).toInt()
    }
}
