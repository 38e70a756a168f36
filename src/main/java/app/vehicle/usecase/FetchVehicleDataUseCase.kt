package app.vehicle.usecase

import app.action3.Producer
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.EmptyProfile
import app.vehicle.settings.GetCurrentVinUseCase
import app.vehicle7.PartnerService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The car whose licence plate the vehicle edit screen edits, as the screen's loader collects it (StateCollector's
 * plate branch): [Loading], then the stored car of the current VIN ([GetCurrentVinUseCase]) from the garage's store
 * ([PartnerService]), whose plate and VIN fill the form, or an [EmptyProfile] error when no car of that VIN is stored.
 * Without a current VIN (no car, or only an ordered one, is chosen) there is nothing to look up and the flow ends
 * without a value, so the form stays empty.
 */
class FetchVehicleDataUseCase(
    private val getCurrentVin: GetCurrentVinUseCase,
    private val vehicles: PartnerService,
) : Producer<Flow<UiEvent<DeliveredVehicle>>> {
    override fun invoke(): Flow<UiEvent<DeliveredVehicle>> = flow {
        val vin = getCurrentVin().value
        if (vin.isEmpty()) return@flow
        emit(Loading)
        val vehicle = vehicles.fetch(vin)
        emit(if (vehicle != null) SuccessResult(vehicle) else ErrorResult(EmptyProfile()))
    }
}
