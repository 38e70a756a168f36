/*
 * When invoked with a VIN, writes the VIN's string into the shared holder first, then navigates to
 * the rename vehicle action.
 */
package app.certificate2

import app.account2.HolderResetAction
import app.analytics3.ActionKind
import app.vehicle.delivery.Vin

class RenameVehicleHandler(private val viewModel: LocalDatabase, private val state: HolderResetAction) {
    operator fun invoke(input: Vin) {
        state.holder.value = input.value
        viewModel.navigateTo(ActionKind.RenameVehicle)
    }
}
