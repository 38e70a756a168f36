/*
 * Reads the first preferences result and forwards it to the command repository only when it is an
 * error, ignoring success and loading.
 */
package app.vehicle

import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import kotlinx.coroutines.flow.first

internal class RefreshCoroutine(
    private val viewModel: VehicleViewModel
) {

    suspend operator fun invoke() {
        // first() takes a single emission, so later preference changes are not seen here.
        when (val prefsResult = viewModel.preferences.observe(true).first()) {
            is SuccessResult -> Unit
            is ErrorResult -> viewModel.commandRepository.submit(prefsResult)
            // Nothing to forward while the result is still loading.
            Loading -> Unit
        }
    }

}
