/*
 * Runs the view model's refresh in the calling coroutine and ignores the scope.
 */
package app.vehicle.ui3

import kotlinx.coroutines.CoroutineScope

class RefreshLambda(val viewModel: VehicleViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}
