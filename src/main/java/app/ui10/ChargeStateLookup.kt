package app.ui10

import app.charging9.Charging
import app.charging9.PlugConnectionState

/**
 * The plug connection state of a charging (ChargeStateMapper.toChargingState) as the charge card's view model calls it
 * by the release build's facade name.
 */
object ToStringHelper {
    fun toChargingState(charging: Charging): PlugConnectionState? = with(ChargeStateMapper) { charging.toChargingState() }
}
