/*
 * Connects the ChargingProfiles capability of the source's flow to the view model. The same
 * `onDemoState` handler is passed both for a received capability and for the case with no
 * capability. The combined flow and `viewModel::init` then go to `collectAndLoad`.
 */
package app.charging4

import app.account2.ProviderAction
import app.action3.FlowHelper
import app.screens2.collectAndLoad
import app.theme.ResourceUtils
import app.ui10.CapabilityFlows
import app.vehicle.delivery.CapabilityId

internal suspend fun DemoStateCollector(source: ProviderAction, viewModel: ChargingViewModel3) {
    collectAndLoad(
        CapabilityFlows.combine(
            ResourceUtils.collectCapabilityFlow(
                flow = FlowHelper.getFlow(source),
                capabilityId = CapabilityId.ChargingProfiles,
                onCapabilityReceived = viewModel::onDemoState
            ),
            capabilityId = CapabilityId.ChargingProfiles,
            onNoCapability = viewModel::onDemoState
        ),
        viewModel::init
    )
}
