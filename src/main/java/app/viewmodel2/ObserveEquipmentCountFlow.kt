/*
 * Coroutine body that converts the view model's resources to a flow via FlowHelper and collects it
 * with ActionCollector(viewModel, 4), suspending until the flow completes.
 */
package app.viewmodel2

import app.action3.FlowHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ObserveEquipmentCountFlow(
    private val viewModel: PlayerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val delegate = viewModel.resources
        val source = FlowHelper.toFlow(delegate) as Flow<Any?>
        val action = ActionCollector(viewModel, 4)
        source.collect(action)
    }
}
