package app.enrollment

import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.activation.EnrollmentResetSupplier
import app.analytics3.NavigationEvent
import app.annotation.AnnotationRepository
import app.continuation.RequestProcessor
import app.dispatch9.StateHandler
import app.events.Event
import app.flow3.SuccessResult
import app.flags3.Navigator
import app.garage.GarageDestination
import app.mapping.IntroData
import app.state.IntroHolder
import app.vehicle.delivery.DevicePlatform
import app.vehicle.delivery.Vin
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The enrollment flow's start: the vehicle chosen on the intro (its platform and VIN) is recorded on the enrollment
 * state that the enrollment screens share, stale pending results are dropped, and the enrollment flow opens with the
 * back stack cleared up to the screen the enrollment returns to; started again from its activation, stale results
 * are dropped and the flow opens afresh.
 */
@RunWith(RobolectricTestRunner::class)
class EnrollmentFlowJobTest {

    private val navigator = Navigator()
    private val state = AnnotationRepository()
    private val chosen = IntroHolder()
    // As di23 builds it: the starter over the flow action (the navigator as its controller) and the intro holder
    private val starter = EnrollmentFlowStarter(EnrollmentFlowAction(navigator, state), chosen)

    private fun startAndNavigation(): NavigationEvent? = runBlocking {
        val next = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeoutOrNull(1_000) { navigator.publicEvents.first() }
        }
        starter(Unit)
        next.await()
    }

    @Test
    fun `the chosen vehicle is recorded and the enrollment flow opens`() {
        chosen.intro = IntroData(DevicePlatform.Wcar, Vin("TMBJC7NE0L0123456"), emptyList(), null)
        state.annotation = GarageDestination
        state.pendingResult = "an earlier result"
        state.pendingValue = 3

        val opened = startAndNavigation()

        assertEquals(DevicePlatform.Wcar, state.devicePlatform)
        assertEquals("TMBJC7NE0L0123456", state.selectedVin)
        assertNull(state.pendingResult)
        assertNull(state.pendingValue)
        // The release build's defaults mask 56 keeps inclusive, the back-stack routes and popUpToRoute at their defaults
        assertEquals(ForwardEvent(ActionKind.EnrollmentFlow, clearBackStack = true, clearBackStackRoute = ActionKind.Garage), opened)
    }

    @Test
    fun `an enrollment started again from its activation drops stale results and opens the flow`() = runBlocking {
        state.vin = "TMBJC7NE0L0123456"
        state.pendingResult = "an earlier result"
        state.pendingValue = 3
        val next = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(1_000) { navigator.publicEvents.first() } }

        // As di3's definition builds it, over the navigator and the shared enrollment state
        EnrollmentResetSupplier(navigator, state)()

        assertNull(state.pendingResult)
        assertNull(state.pendingValue)
        assertEquals("TMBJC7NE0L0123456", state.selectedVin)
        assertEquals(ForwardEvent(ActionKind.EnrollmentFlow, clearBackStack = true), next.await())
    }

    @Test
    fun `with no vehicle chosen nothing is recorded and no screen opens`() {
        state.pendingResult = "kept"

        assertNull(startAndNavigation())
        assertNull(state.devicePlatform)
        assertNull(state.vin)
        assertEquals("kept", state.pendingResult)
    }

    @Test
    fun `the platform step asks the enrollment screen and returns its answer`() = runBlocking {
        val screen = RequestProcessor()
        // As the enrollment use case's definition builds its platform step
        val platformStep = SendEventAction(StateHandler(screen))
        val asked = mutableListOf<Any>()
        val answering = launch {
            screen.readOnlyState.filterNotNull().collect { request ->
                asked += request
                screen.eventChannel.subscriptionCount.first { it > 0 }
                screen.eventChannel.emit(SuccessResult(Unit))
            }
        }

        assertEquals(SuccessResult(Unit), platformStep.handle(Unit))
        assertSame(Event, asked.single())
        assertNull(screen.readOnlyState.value)
        answering.cancel()
    }
}
