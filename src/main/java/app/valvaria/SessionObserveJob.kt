/*
 * Collects the view model's session flow after wrapping it first in a subscription check and then
 * in a capability check for Destinations, and hands whatever gets through to an effect collector.
 */
package app.valvaria

import app.action3.FlowHelper
import app.compose3.HeaterSource
import app.vehicle.delivery.CapabilityId
import app.vehicle.health.CallbackDispatcher
import app.climate4.EffectCollector2
import flow.IndexedFlow
import kotlinx.coroutines.CoroutineScope

class SessionObserveJob(private val viewModel: NavigationOptionsViewModel) {
    suspend fun observe(scope: CoroutineScope) {
        // One capability value feeds both checks, so they always test the same feature.
        val capability = CapabilityId.Destinations
        HeaterSource.whenCapable(
            CallbackDispatcher.checkSubscription(
                Eu.S_2(IndexedFlow(FlowHelper.observe(viewModel.sessionSource), 7)),
                capability,
                viewModel::onSubscriptionNeededState,
            ),
            capability,
            CapabilityStateLambda(viewModel, null),
        ).collect(EffectCollector2(viewModel, 11))
    }
}
