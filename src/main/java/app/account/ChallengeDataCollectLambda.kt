/*
 * Collects the filterSource connection's state through withMutexLock, using isDataValid as the
 * selector and MessageLoadLambda as the transform. Each result goes to a DispatchingCollector for
 * the BadgeFilterViewModel with code 14.
 */
package app.account

import app.loyalty.MessageLoadLambda
import app.poi.DispatchingCollector
import app.screens2.withMutexLock

class ChallengeDataCollectLambda(
    private val viewModel: BadgeFilterViewModel
) {
    suspend fun invoke() {
        val source = viewModel.filterSource
        val stateFlow = source.connection.stateFlow()
        val isDataValidSelector = source.connection::isDataValid
        withMutexLock(
            flow = stateFlow,
            scope = source.connection.scope,
            selector = isDataValidSelector,
            transform = MessageLoadLambda(source)
        ).collect(
            collector = DispatchingCollector(viewModel, 14)
        )
    }
}
