package app.ui10

import app.capability.CapabilityError
import app.charging9.Charging
import app.charging9.ChargingErrorType
import app.charging9.ChargingState
import app.charging9.ChargingStatus
import app.charging9.PlugConnectionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * What the charging screen says about the plug (ChargeStateMapper.toChargingState): a connection, plug, plug lock or
 * charging status the car cannot report comes first, in that order; then the cable to connect, charging, conserving
 * or ready to charge; otherwise nothing.
 */
class PlugStateJobTest {

    private fun shown(state: ChargingState?, vararg errors: ChargingErrorType): PlugConnectionStatus? = with(ChargeStateMapper) {
        Charging(null, null, null, ChargingStatus(state, null, null, null), null, false, errors.map { CapabilityError(it, null) }, null)
            .toChargingState()
    }

    @Test
    fun `the plug's state, what the car cannot report first`() {
        assertEquals(PlugConnectionStatus.Charging, shown(ChargingState.Charging))
        assertEquals(PlugConnectionStatus.ConnectCable, shown(ChargingState.ConnectCable))
        assertEquals(PlugConnectionStatus.Conserving, shown(ChargingState.Conserving))
        assertEquals(PlugConnectionStatus.ReadyToCharge, shown(ChargingState.ReadyForCharging))
        assertNull(shown(null))

        val all = arrayOf(ChargingErrorType.StatusOfChargingNotAvailable, ChargingErrorType.PlugIsNotLocked,
            ChargingErrorType.StatusOfPlugNotAvailable, ChargingErrorType.StatusOfConnectionNotAvailable)
        assertEquals(PlugConnectionStatus.PlugConnectionUnavailable, shown(ChargingState.Charging, *all))
        assertEquals(PlugConnectionStatus.PlugLockUnavailable, shown(ChargingState.Charging, *all.copyOfRange(0, 3)))
        assertEquals(PlugConnectionStatus.PlugIsNotLocked, shown(ChargingState.Charging, *all.copyOfRange(0, 2)))
        assertEquals(PlugConnectionStatus.ChargingUnavailable, shown(ChargingState.Charging, *all.copyOfRange(0, 1)))
        // Another error leaves the state as the car reports it
        assertEquals(PlugConnectionStatus.Charging, shown(ChargingState.Charging, ChargingErrorType.CareModeIsNotAvailable))
    }
}
