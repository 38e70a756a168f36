/*
 * Passes Unit to the ride status store, then invokes the toast flow.
 */
package app.garage

import app.action3.invoke

suspend fun resetFlow(viewModel: GuestViewModel) {
    viewModel.rideStatusStore.handle(Unit)
    viewModel.toastFlow()
}
