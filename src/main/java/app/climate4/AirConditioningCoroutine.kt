/*
 * Gates the climate screen on the air-conditioning capability. Supported capabilities from the
 * view model's scheduler are turned into an enabled-state flow, using AirConditioningEnabledFlow
 * and AirConditioningEffect.
 */
package app.climate4

import app.capabilities.withCapability
import app.compose3.ComposeUtils
import app.payment.PaymentOptions
import app.ui10.resolveDrawableFlow
import app.vehicle.delivery.CapabilityId

suspend fun AirConditioningCoroutine(
    viewModel: ClimateViewModel
) {
    val actionExecutor = viewModel.scheduler
    val supportedCapabilitiesFlow = PaymentOptions.collectFlow(actionExecutor)
    val capabilityId = CapabilityId.AirConditioning

    val enabledStateFlow = supportedCapabilitiesFlow
        .withCapability(capabilityId) { AirConditioningEnabledFlow(viewModel) }
        .resolveDrawableFlow(capabilityId) { AirConditioningEffect(viewModel) }

    // Each collected capabilities value starts HeatingStateCoroutine with the same view model.
    ComposeUtils.collectWith(enabledStateFlow) { capabilities ->
        HeatingStateCoroutine(viewModel, capabilities)
    }
}
