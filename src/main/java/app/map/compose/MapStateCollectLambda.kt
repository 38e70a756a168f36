/*
 * Collecting starts CallbackFlowLambda, which hooks the view's invalidate callback; each event
 * runs a fresh ChargeStatements with the same view, item and state.
 */
package app.map.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest

// Handles the view's invalidation events, dropping work for outdated ones.
class MapStateCollectLambda(
    val view: ComposeMapView,
    val item: CommissionSpec,
    val state: ObstacleArea
) {
    suspend fun invoke(scope: CoroutineScope) {
        val flow = callbackFlow<Unit> { CallbackFlowLambda(view).invoke(this) }
        // A newer event cancels the still-running handler.
        flow.collectLatest { ChargeStatements(view, item, state).invoke(it) }
    }
}
