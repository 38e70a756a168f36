package app.account

import kotlinx.coroutines.CoroutineScope

/** BadgeDataViewModel's third load (the name its constructor gives it): the service detail's validity (ServiceValidityCollector). */
class ProviderUiModel(val viewModel: BadgeDataViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ServiceValidityCollector(viewModel).run()
    }
}
