/*
 * Collects the view model's analytics flow through a FilteringCollector built with 6 around the
 * capabilities branch (kind 0) of SettingsCollector.
 */
package app.main.viewmodel

import app.action3.toFlow
import app.flows.FilteringCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class SubscriptionsCollector(
    private val viewModel: MainViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analytics.toFlow()
            .collect(FilteringCollector(SettingsCollector(viewModel, 0), 6))
    }
}
