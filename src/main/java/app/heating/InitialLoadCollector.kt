package app.heating

import app.capability.withReload
import app.coroutines.collectFlow
import app.vehicle.delivery.CapabilityId
import app.status.statusFlow
import app.util.withCapabilityCheck
import kotlinx.coroutines.CoroutineScope

/**
 * Подписывается на поток статусов вспомогательного отопления
 * и передаёт полученные значения обработчику.
 *
 * @property viewModel viewModel отопления.
 */
class InitialLoadCollector(
    private val viewModel: HeatingViewModel,
) {
    /**
     * Собирает поток статусов в области [scope].
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The status flow is wrapped twice. withReload is inside, so withCapabilityCheck sees the
        // flow that already handles reloading for the auxiliary heating capability.
        val statusFlow = statusFlow(viewModel.statusRepository)
        val capabilityId = CapabilityId.BelroZo
        val flow = withCapabilityCheck(
            withReload(statusFlow, capabilityId, ReloadLambda(viewModel)),
            capabilityId,
            CapabilityStatusLambda(viewModel),
        )
        // This suspends for as long as the flow keeps emitting.
        collectFlow(flow, ViewModelInitLambda(viewModel, scope))
    }
}
