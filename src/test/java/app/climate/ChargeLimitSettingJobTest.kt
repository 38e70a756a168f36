package app.climate

import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.flags3.Navigator
import app.measure.Percentage
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import timer.StartupTask

/**
 * Changing the charge limit from the charging screen: its settings screen opens with the current limit chosen, and
 * the limit the user sets there comes back to the screen that opened it.
 */
class ChargeLimitSettingJobTest {

    @Test
    fun `the charge limit screen opens with the current limit and gives back the new one`() = runBlocking {
        val navigator = Navigator()
        val screens = StartupTask()
        val collector = ChargingLimitCollector(ChargingLimitSettingsAction(navigator), screens)

        val opened = async(start = CoroutineStart.UNDISPATCHED) { navigator.publicEvents.first() }
        val chosen = async(start = CoroutineStart.UNDISPATCHED) { collector.handle(Percentage(80)) }

        assertEquals(ForwardEvent(ActionKind.ChargingLimitSettings), withTimeout(1_000) { opened.await() })
        // The settings screen reads the limit it was opened with and answers with the one set
        assertEquals(Percentage(80), screens.chargingLimitFlow.first())
        screens.chargingLimitEvents.emit(Percentage(90))
        assertEquals(Percentage(90), withTimeout(1_000) { chosen.await() })
    }
}
