/*
 * Combines the state capability status with the session store flow through a view-model transform,
 * wraps the combined values as results, and passes each one to ActionResultHandler.
 */
package app.vehicle

import app.action3.toFlow
import app.common.ViewModelTransform
import app.screens2.asResultFlow
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class ObserveStateCoroutine(
    private val viewModel: DeviceSecurityViewModel
) {

    suspend operator fun invoke() {
        val source = combine(
            viewModel.statusRepository[CapabilityId.State],
            viewModel.sessionStore.toFlow(),
            // the number selects the transform variant
            ViewModelTransform(viewModel, 18)
        ).asResultFlow()

        // collectLatest cancels a handler call that is still running when a newer result arrives.
        source.collectLatest(ActionResultHandler(viewModel))
    }

}
