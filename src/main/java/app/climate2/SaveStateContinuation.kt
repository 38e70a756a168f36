/*
 * Saves each UI event as the vehicle's status result in the settings repository; an event that is
 * not a Result makes the cast throw.
 */
package app.climate2

import app.flow3.Result
import app.flow3.UiEvent
import heating.BelroZo
import heating.BelroZoStatus
import app.vehicle.delivery.DeliveredVehicle

internal class SaveStateContinuation(
    private val `this$0`: LoadFlowProvider,
    private val `$vehicle`: DeliveredVehicle,
) : suspend (UiEvent<*>) -> Unit {
    override suspend fun invoke(p1: UiEvent<*>) {
        `this$0`.settingsRepository.saveBelroZoResult(`$vehicle`.vin.value, p1 as Result<BelroZoStatus>)
    }
}
