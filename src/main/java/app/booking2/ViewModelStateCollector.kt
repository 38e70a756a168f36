/*
 * Resolves the navigator through FlowHelper as a Flow and wraps it with withMinimumLoading. Every
 * item of the wrapped flow goes to a ServiceStateCollector of kind 2, and the call suspends until
 * that flow completes.
 */
package app.booking2

import app.action3.FlowHelper
import app.screens2.withMinimumLoading
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects the navigator flow, wrapped by withMinimumLoading, with ServiceStateCollector.
 */
class ViewModelStateCollector(private val viewModel: AppointmentViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val flow = (
            FlowHelper.resolve(viewModel.navigator) as Flow<*>).withMinimumLoading()
        val collector: ServiceStateCollector = ServiceStateCollector(viewModel, 2)
        flow.collect(collector)
    }
}
