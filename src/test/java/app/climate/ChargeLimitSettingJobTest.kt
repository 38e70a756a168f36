package app.climate

import android.os.Looper
import app.action3.ListenerInvoker
import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.climate3.ClimatePlanListViewModel
import app.flags3.Navigator
import app.measure.Percentage
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timer.StartupTask

/**
 * Changing the charge limit from the charging screen: its settings screen opens with the current limit chosen, and
 * the limit the user sets there comes back to the screen that opened it.
 */
@RunWith(RobolectricTestRunner::class)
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

    @Test
    fun `the settings screen shows the limit it was opened with, within 50 to 100 percent`() = runBlocking {
        val navigator = Navigator()
        val screens = StartupTask()
        val opening = async(start = CoroutineStart.UNDISPATCHED) {
            ChargingLimitCollector(ChargingLimitSettingsAction(navigator), screens).handle(Percentage(80))
        }
        // As app.di.definitions3's ModuleDefinition arm 13 builds it, over the screens' selections
        val settings = ClimatePlanListViewModel(ChargingLimitFlowSupplier(screens), EmitSettingsEvent(screens), ListenerInvoker(navigator))
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
        } while (settings.state.chargingLimit != 80 && System.currentTimeMillis() < deadline)

        assertEquals(80, settings.state.chargingLimit)
        assertEquals(50 to 100, settings.state.limitRange.let { it.start to it.endInclusive })
        opening.cancel()
    }
}
