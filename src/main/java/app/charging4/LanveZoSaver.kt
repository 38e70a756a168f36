package app.charging4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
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

/**
 * The step as a coroutine block, which Java starts with a trailing completion argument (not needed here).
 */
class LanveZoSaver(private val source: DealerLookup, private val view: ChargingViewModel4, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LanveZoSaver(source, view)
    }
}
