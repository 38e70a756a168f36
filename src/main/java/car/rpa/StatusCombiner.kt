package car.rpa

import car.rpa.api.RPASessionStatus
import car.rpa.api.RPAStatus
import kotlin.coroutines.Continuation
import technology.veltenor.cat.genx.Car2PhoneMode
import technology.veltenor.cat.genx.ConnectionState
import technology.veltenor.cat.genx.isConnectAllowed
import technology.veltenor.cat.lcclog.logDebug

/**
 * Combines the car's car-to-phone mode, its connection state and the plug-in's disabled reason into the session's
 * status: a disabled reason wins; otherwise the park assist is available when the car is reachable and not in its
 * pairing mode (as the SDK's own connection filter decides). Each result is logged through
 * [RpaStarter.createStatusString].
 */
class StatusCombiner(
    private val starter: RpaStarter,
    completion: Continuation<*>?
) : suspend (Car2PhoneMode?, ConnectionState, RPAStatus?) -> RPASessionStatus {
    override suspend fun invoke(
        car2PhoneMode: Car2PhoneMode?,
        connectionState: ConnectionState,
        disableReason: RPAStatus?
    ): RPASessionStatus {
        val status = when {
            disableReason != null -> RPASessionStatus.Disabled(disableReason)
            car2PhoneMode != null && car2PhoneMode != Car2PhoneMode.pairingActive &&
                connectionState.isConnectAllowed() -> RPASessionStatus.Available
            else -> RPASessionStatus.Inactive
        }
        if (car2PhoneMode != null) {
            starter.logDebug("RPAPlugin") {
                RpaStarter.createStatusString(car2PhoneMode, connectionState, disableReason, status)
            }
        }
        return status
    }
}
