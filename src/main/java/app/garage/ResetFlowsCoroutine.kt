/*
 * Same steps as resetFlow, followed by invoking the state mapper.
 */
package app.garage

import app.action3.invoke

suspend fun resetFlows(viewModel: GuestViewModel) {
    viewModel.rideStatusStore.handle(Unit)
    viewModel.toastFlow()
    viewModel.stateMapper()
}
