/*
 * Coroutine body, launched from the view model's init, that fills the share options by calling
 * loadShareOptions once.
 */
package app.vehicle12

import kotlinx.coroutines.CoroutineScope

class InitShareOptionsLambda(
    private val viewModel: VehicleControlViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadShareOptions()
    }
}
