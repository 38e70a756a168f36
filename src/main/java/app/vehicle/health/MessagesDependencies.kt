package app.vehicle.health

import app.flow3.SuccessResult
import app.state5.BaseViewModel
import app.vehicle.delivery.Capabilities
import app.vehicle.delivery.CapabilityId

/**
 * The warnings screen's first step over each capabilities event (CapabilitiesCollector's onEach): a successful result
 * picks the health-warning capability the screen reports on, the wake-up variant when the car offers it, else the
 * plain warnings capability; other events pass untouched. (The same step as the Java WarningsCollector.)
 */
internal class MessagesDependencies(
    private val viewModel: WarningsViewModel,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(event: Any?) {
        if (event !is SuccessResult<*>) return
        val capabilities = (event.value as Capabilities).capabilities
        val capability = capabilities.firstOrNull { it.id == CapabilityId.VehicleHealthWarningsWithWakeUp }
            ?.id ?: CapabilityId.VehicleHealthWarnings
        viewModel.setState(viewModel.currentState.copy(vhrCapability = capability))
    }
}

/** Starts [collector] as the view model's capability action (BaseViewModel.runAction, in the view model's scope). */
internal fun BaseViewModel<*>.runAction(collector: CapabilitiesCollector) = runAction { collector(this) }
