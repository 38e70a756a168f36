package app.flow.map

import app.action3.invoke
import kotlinx.coroutines.flow.C
import kotlinx.coroutines.flow.collect

/**
 * Collects the source flow of a [ContentPresenter].
 */
class DataLoadCollector(
    private val viewModel: ContentPresenter
) : suspend () -> Unit {
    /**
     * Errors reaching the handler are dropped, so a failing source ends collection without a state
     * change.
     */
    override suspend operator fun invoke() {
        viewModel.source().C { error ->

        }.collect()
    }
}
