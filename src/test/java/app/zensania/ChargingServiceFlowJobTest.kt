package app.zensania

import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.flags3.Navigator
import app.store.StoreState
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Opening one of the charging service's flows (here the invoices): the flow asked for is kept for the flow screen,
 * which opens in place of that flow's own screen (popped with it) on a cleared back stack.
 */
class ChargingServiceFlowJobTest {

    @Test
    fun `the invoices flow is kept and the flow screen opens in its place`() = runBlocking {
        val navigator = Navigator()
        val flows = StoreState()
        // As ServiceDefinition arm 14 builds it
        val opener = ZensaniaFlowNavigator(navigator, flows)

        val opened = async(start = CoroutineStart.UNDISPATCHED) { navigator.publicEvents.first() }
        opener.handle(StartChargingParams.InvoicesFlow)

        assertEquals(StartChargingParams.InvoicesFlow, flows.state.value)
        assertEquals(ForwardEvent(ActionKind.ZensaniaFlowScreen, clearBackStack = true,
            clearBackStackRoute = ActionKind.ZensaniaInvoicesFlow, inclusive = true, popUpToRoute = true),
            withTimeout(1_000) { opened.await() })
    }
}
