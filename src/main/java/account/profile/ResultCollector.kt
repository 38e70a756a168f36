package account.profile

import app.action3.execute
import app.dispatch5.EventCollector
import app.screens2.withMinimumLoading
import kotlinx.coroutines.flow.Flow

class ResultCollector(
    private val viewModel: RouteViewModel
) {

    /**
     * Wraps the vehicle flow with withMinimumLoading so the loading state is not dropped too
     * quickly. Code 21 selects the handler.
     */
    public suspend fun collect() {
        val flow = viewModel.vehicle.execute<Any>()
        val withMinLoading = (flow as Flow<Any?>).withMinimumLoading()

        val collector = EventCollector<Any>(viewModel, 21)

        withMinLoading.collect(collector)
    }
}
