package app.license

import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.settings8.ViewMode
import app.ui10.getCapabilityStatus
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.Capabilities
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter type 0 needs the status to be exactly Licenses. Any other type accepts any status but
 * Active (the capability that its screen cannot use: the handlers set the screen's state from it,
 * while an active capability's value goes on to load the data).
 */
class LicenseFilterCollector(
    private val filterType: Int,
    private val capabilityId: CapabilityId,
    private val onSuccess: suspend (Capabilities) -> Unit,
) : suspend (FlowCollector<UiEvent<*>>, UiEvent<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UiEvent<*>>, value: UiEvent<*>) {
        // A matching success is handed to onSuccess and is not passed downstream. Every other
        // event is re-emitted unchanged.
        if (value is SuccessResult<*> && value.value.let { capabilities ->
                when (filterType) {
                    0 -> (capabilities as Capabilities?).getCapabilityStatus(capabilityId) === ViewMode.Licenses
                    else -> !(capabilities as Capabilities?).getCapabilityStatus(capabilityId).isActive
                }
            }) {
            onSuccess(value.value as Capabilities)
            return
        }
        collector.emit(value)
    }
}
