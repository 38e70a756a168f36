/*
 * Runs events.execute for the card id and collects the flow into a DispatchingCollector2 given 26,
 * the view model and the id.
 */
package app.dispatch5

import app.poi.DispatchingCollector2
import app.cards.execute
import kotlinx.coroutines.CoroutineScope

class DeleteCardAction(private val viewModel: DashboardViewModel, private val cardId: String) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.events.execute(cardId)
            .collect(DispatchingCollector2(26, viewModel, cardId))
    }
}
