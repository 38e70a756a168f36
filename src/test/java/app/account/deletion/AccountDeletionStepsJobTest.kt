package app.account.deletion

import app.component.Component
import app.continuation.RequestProcessor
import app.core.handlers.NoOpHandler
import app.dispatch9.StateHandler
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import auth.logout.LogoutOptionA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The account deletion's steps (StartSessionUseCase, which the account screen runs): each step is put to the screens
 * through the app's RequestProcessor and waits for their answer, in turn; the first one refused ends them.
 */
class AccountDeletionStepsJobTest {

    private val requests = RequestProcessor()
    private val asked = mutableListOf<Component>()

    /** The screens: each step shown is answered, [refused] with an error. */
    private fun CoroutineScope.screens(refused: Component?) = launch {
        requests.readOnlyState.filterNotNull().collect { step ->
            asked += step
            requests.eventChannel.subscriptionCount.first { it > 0 }
            requests.eventChannel.emit(if (step === refused) ErrorResult(IllegalStateException("refused")) else SuccessResult(Unit))
        }
    }

    @Test
    fun `the steps are asked in turn, the first refused one ends them`() = runBlocking {
        val steps = StartSessionUseCase(StateHandler(requests))

        val answering = screens(refused = null)
        assertEquals(SuccessResult(Unit), steps.handle(Unit))
        assertEquals(listOf<Component>(NoOpHandler.INSTANCE, LogoutOptionA.ALPHA, LogoutOptionA.BETA), asked)
        answering.cancel()

        asked.clear()
        val refusing = screens(refused = LogoutOptionA.ALPHA)
        val ended = steps.handle(Unit)
        assertTrue(ended is ErrorResult)
        assertEquals("refused", (ended as ErrorResult).cause.message)
        assertEquals(2, asked.size)
        assertSame(LogoutOptionA.ALPHA, asked.last())
        refusing.cancel()
    }
}
