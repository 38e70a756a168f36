/*
 * Maps a Charging record to one PlugConnectionState for display, checking reported errors first
 * and the charging status second. Error types are tested in a fixed order, so the first matching
 * type wins. When no error or known status applies, the result is null.
 */
package app.ui10

import app.charging9.Battery
import app.charging9.Charging
import app.charging9.ChargingType
import app.charging9.PlugConnectionState

abstract class ChargeStateMapper{

    /**
     * The hash comes only from the subclass name, so all instances of one subclass hash alike.
     * toString needs a named subclass, because simpleName is null for anonymous ones and !! would
     * then throw.
     */
    override fun hashCode(): Int = toString().hashCode()

    override fun toString(): String = this::class.simpleName!!

    companion object{
        @JvmStatic
        fun Charging.toChargingState(): PlugConnectionState? {
            val e = errors
            // Errors holding both PlugIsNotLocked and StatusOfChargingNotAvailable yield
            // PlugIsNotLocked, because that check runs first.
            if (e.any { it.type == Battery.StatusOfConnectionNotAvailable }) {
                return PlugConnectionState.PlugConnectionUnavailable
            }
            if (e.any { it.type == Battery.StatusOfPlugNotAvailable }) {
                return PlugConnectionState.PlugLockUnavailable
            }
            if (e.any { it.type == Battery.PlugIsNotLocked }) {
                return PlugConnectionState.PlugIsNotLocked
            }
            if (e.any { it.type == Battery.StatusOfChargingNotAvailable }) {
                return PlugConnectionState.ChargingUnavailable
            }

            // A null chargingStatus makes chargingState null, which matches no branch below, so
            // the function returns null.
            val chargingState = chargingStatus?.chargingState

            when {
                chargingState == ChargingType.ConnectCable ->
                    return PlugConnectionState.ConnectCable
                isCharging() ->
                    return PlugConnectionState.Charging
                chargingState == ChargingType.Conserving ->
                    return PlugConnectionState.Conserving
                chargingState ==ChargingType.ReadyForCharging ->
                    return PlugConnectionState.ReadyToCharge
                else -> return null
            }
        }

        @JvmStatic
        fun Charging.isCharging(): Boolean {
            return chargingStatus?.chargingState == ChargingType.Charging
        }
    }
}
