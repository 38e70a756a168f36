/*
 * Drives the charging time hand-off from both ends: SettingsCollector, given a profile, navigates
 * through ChargingTimeSettingsAction and leaves the profile's window on the shared StartupTask. A
 * PlanDetailViewModel built over that same StartupTask and Navigator then shows the window and
 * edits the start time. The collector has to run first, so the view model finds a window to read.
 */
package app.climate

import android.os.Looper
import app.action3.ListenerInvoker
import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.climate3.PlanDetailViewModel
import app.flags3.Navigator
import app.timer2.ChargingTime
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
import java.time.LocalTime

/**
 * Changing a charging profile's preferred charging time: its screen opens with the profile's window (start and end)
 * and the user picks a new start time there.
 */
@RunWith(RobolectricTestRunner::class)
class ChargingTimeSettingJobTest {

    @Test
    fun `the charging time screen opens with the profile's window and takes a new start`() = runBlocking {
        val navigator = Navigator()
        val screens = StartupTask()
        // Started UNDISPATCHED so that the collection of publicEvents is already running before
        // the collector below navigates.
        val opened = async(start = CoroutineStart.UNDISPATCHED) { navigator.publicEvents.first() }
        val opening = async(start = CoroutineStart.UNDISPATCHED) {
            // Nothing answers the request in this test, so this deferred is cancelled at the end
            // rather than awaited.
            SettingsCollector(ChargingTimeSettingsAction(navigator), screens)
                .handle(ChargingTime(1, true, LocalTime.of(22, 0), LocalTime.of(6, 0)))
        }
        // The timeout turns a missing navigation into a failure instead of leaving runBlocking
        // waiting forever.
        assertEquals(ForwardEvent(ActionKind.ChargingTimeSettings), withTimeout(1_000) { opened.await() })

        // As app.di.definitions3's ModuleDefinition arm 14 builds it, over the screens' selections
        val times = PlanDetailViewModel(FieldSupplier(screens), EmitStateEvent(screens), ListenerInvoker(navigator))
        // Running the main looper's queued tasks lets the view model's start-up work fill its
        // state before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The 22:00 to 06:00 window runs past midnight, and both ends come through unchanged.
        assertEquals(LocalTime.of(22, 0) to LocalTime.of(6, 0), times.state.startTime to times.state.endTime)

        times.onStartTime()
        assertEquals(true, times.state.isStartTimePickerDialogVisible)
        // Setting 23:30 replaces only the start and closes the picker, while the end stays at
        // 06:00.
        times.onStartTimeSet(LocalTime.of(23, 30))
        assertEquals(listOf(LocalTime.of(23, 30), LocalTime.of(6, 0), false), times.state.run {
            listOf(startTime, endTime, isStartTimePickerDialogVisible) })
        // runBlocking waits for its child coroutines, so the still-suspended collector must be
        // cancelled for the test to finish.
        opening.cancel()
    }
}
