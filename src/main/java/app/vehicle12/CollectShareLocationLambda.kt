/*
 * Runs one honk-and-flash command. It loads the request through the share-location repository with
 * a minimum loading time and routes errors to CollectLoadingStateLambda. It then buffers what
 * follows and collects it with a dispatcher aimed at the view model, with the request as source.
 */
package app.vehicle12

import kotlinx.coroutines.CoroutineScope

import app.collect.buffer
import app.poi.DispatchingCollector2
import honk.HonkAndFlashMode as ShareLocationRequest
import app.power.collectWithHandler
import app.screens2.withMinimumLoading

class CollectShareLocationLambda(
    private val viewModel: VehicleControlViewModel,
    private val request: ShareLocationRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request is a HonkAndFlashMode under the alias ShareLocationRequest; both lambda
        // arguments use the same view model.
        viewModel.shareLocationRepository.load(request)
            .withMinimumLoading()
            .collectWithHandler(
                onEach = CollectLoadingStateLambda(
                    viewModel = viewModel
                )
            )
            .buffer()
            .collect(DispatchingCollector2(
                kind = 10,
                target = viewModel,
                source = request
            ))
    }
}
