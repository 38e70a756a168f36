/*
 * Hands an error result straight to the view model's toaster.
 */
package app.velmetro.viewmodel

import app.flow3.ErrorResult

suspend fun VelmetroViewModel.ChargeEventJob(
    error: ErrorResult
) {
    toaster.submit(error)
}
