package app.actions3

import app.heating.SuspendActionLambda
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.Flow

/**
 * The one-argument SuspendActionLambda that [AirConditionerController] builds over itself: the controller's vehicle
 * step (the start-air-conditioning command paired with the vehicle) for [vehicle].
 */
@Suppress("UNCHECKED_CAST")
internal suspend operator fun SuspendActionLambda.invoke(vehicle: Any?): Flow<Any?> =
    (target as AirConditionerController).invoke(vehicle as DeliveredVehicle) as Flow<Any?>
