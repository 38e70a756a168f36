/*
 * Collects the view model's state source as a flow and hands each value to a ProcessingCollector
 * bound to the given scope.
 */
package app.checkout2

import app.action3.toFlow
import app.flow15.ProcessingCollector
import kotlinx.coroutines.CoroutineScope

internal suspend fun CheckoutViewModel.stateFlowCollector(coroutineScope: CoroutineScope) {
    this.stateSource.toFlow().collect(ProcessingCollector(coroutineScope = coroutineScope, viewModel = this))
}
