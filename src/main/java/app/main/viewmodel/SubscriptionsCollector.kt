package app.main.viewmodel

import app.action3.toFlow
import app.flows.FilteringCollector
import kotlinx.coroutines.CoroutineScope

private class SubscriptionsCollector(private val viewModel: MainViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Capabilities pass through a filtering collector before reaching the kind 0 settings
        // handler.
        viewModel.subscriptions.toFlow()
            .collect(FilteringCollector(SettingsCollector(viewModel, 0), 6))
    }
}
