/*
 * Stores a Vin's value in the name store's holder, then navigates with the RenameVehicle action
 * kind and returns Unit.
 */
package app.onboarding2

import app.account2.HolderResetAction
import app.action3.Producer
import app.analytics3.ActionKind
import app.flags3.Navigator
import app.vehicle.delivery.Vin

class RenameVehicleAction(
    val events: EventData,
    val nameStore: HolderResetAction
) : Producer<Any> {

    override fun invoke(): Any {
        val newName = (Unit as Any as Vin).value
        nameStore.holder.value = newName
        (events as Navigator).navigate(ActionKind.RenameVehicle)
        // The Producer result carries no data, so callers get only Unit.
        return Unit
    }
}
