package app.vehicle.usecase

import app.account2.ClimateState
import app.account2.NotificationManager2
import app.flow3.Result
import app.vehicle.delivery.DeliveredVehicle
import app.vehicle.delivery.Vin
import kotlinx.coroutines.flow.Flow

/**
 * The licence plate update of the vehicle edit screen (app.dispatch5.VehicleEditViewModel): the use case that sends
 * the new plate for a car's VIN to the garage API and stores the updated car (app.account2.NotificationManager2,
 * which Koin builds).
 */
typealias UpdateLicensePlateUseCase = NotificationManager2

/** Sends [licensePlate] as the plate of the car [vin]; the flow answers with the updated car or the error. */
suspend operator fun UpdateLicensePlateUseCase.invoke(licensePlate: String, vin: Vin): Flow<Result<DeliveredVehicle>> =
    handle(ClimateState(vin.value, licensePlate))
