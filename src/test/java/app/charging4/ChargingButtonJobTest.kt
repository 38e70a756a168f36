package app.charging4

import app.settings8.ViewMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The charging screen's button: one offered (stop while charging, else start, change the limit, search chargers), its
 * click the event the view model handles, in the bottom bar only while the charging service is active.
 */
class ChargingButtonJobTest {

    @Test
    fun `the one button offered and the click it stands for`() {
        val all = ChargingScreenState(stopChargingButton = StopChargingState(true), startChargingButton = StartChargingState(true),
            changeChargeLimitButton = ChangeChargeLimitState(false), searchChargersButton = SearchChargersState(0))
        assertEquals(StopChargingClicked, all.bottomButton!!.event)
        assertTrue(all.isCharging && all.isBottomBarVisible)
        val notCharging = all.copy(stopChargingButton = null)
        assertEquals(StartChargingClicked, notCharging.bottomButton!!.event)
        assertFalse(notCharging.isCharging)
        val limit = notCharging.copy(startChargingButton = null).bottomButton!!
        assertEquals(ChargeLimitClicked to false, limit.event to limit.isEnabled)
        assertEquals(SearchChargersClicked, ChargingScreenState(searchChargersButton = SearchChargersState(0)).bottomButton!!.event)

        assertNull(ChargingScreenState().bottomButton)
        assertFalse(ChargingScreenState().isBottomBarVisible)
        assertFalse(all.copy(viewMode = ViewMode.Licenses).isBottomBarVisible)
    }
}
