/*
 * Collects the observeWhatsNew flow into StateCollector kind 4 only while the WhatsNew flag is
 * enabled, and otherwise returns without changing the state.
 */
package app.vehicle.ui3

import app.featureflags.model.FeatureFlag
import kotlinx.coroutines.CoroutineScope

class WhatsNewLambda(val viewModel: VehicleViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!viewModel.announcementRepository.isEnabled(FeatureFlag.WhatsNew)) return
        viewModel.observeWhatsNew.execute(Unit).collect(StateCollector(viewModel, 4))
    }
}
