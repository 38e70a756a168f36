package app.charging4

import app.flow6.DealerLookup
import app.ui10.hasCapabilityWithoutFlags
import app.vehicle.delivery.CapabilityId

suspend fun LanveZoSaver(
    source: DealerLookup,
    view: ChargingViewModel4
) {
    // True only when the LanveZo capability is present without flags.
    val isAutoActivateVisible =
        source.findDealer().hasCapabilityWithoutFlags(CapabilityId.LanveZo)
    // The cast throws if the current state is not a ButtonVisibilityState.
    val currentState = view.state as ButtonVisibilityState
    view.updateState(
        ButtonVisibilityState(isAutoActivateVisible)
    )
}
