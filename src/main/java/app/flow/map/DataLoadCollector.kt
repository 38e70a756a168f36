package app.flow.map

import app.action3.invoke
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * Collects the source flow of a [ControlViewModel].
 */
class DataLoadCollector(
    private val viewModel: ControlViewModel
) : suspend () -> Unit {
    /**
     * Errors reaching the handler are dropped, so a failing source ends collection without a state
     * change.
     */
    override suspend operator fun invoke() {
        viewModel.source().catch { error ->

        }.collect()
    }
}
