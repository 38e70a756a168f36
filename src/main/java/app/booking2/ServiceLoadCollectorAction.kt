package app.booking2

import kotlinx.coroutines.CoroutineScope

/**
 * ServiceListViewModel's load as its constructor starts it (runAction, with a continuation slot it fills with
 * null): the service data collected (collectServiceLoad, ServiceLoadCollector.kt).
 */
class ServiceLoadCollector(val viewModel: ServiceListViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.collectServiceLoad()
    }
}
