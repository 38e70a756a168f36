package app.account

import app.action3.FlowHelper
import app.booking2.ServiceItem
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CoroutineScope

internal class ActiveRewardsCollector(
    private val viewModel: BadgeDataViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** The form BadgeDataViewModel starts it in (runAction, with a continuation slot it fills with null). */
    constructor(viewModel: BadgeDataViewModel, completion: Any?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Index 0 routes the collected values into the active-rewards branch of StateCollector.
        FlowHelper.get(viewModel.dataStorage).map { (it as ServiceItem?)?.serviceDetail }.collect(StateCollector(viewModel, 0))
    }
}
