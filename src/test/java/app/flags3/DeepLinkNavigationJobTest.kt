package app.flags3

import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.analytics3.NavigationEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A deep link opened in the app (a push message's or a link's): the navigator turns it into its screen, with the
 * screens a user would have come through put beneath it when asked; a link the app does not know opens home.
 */
class DeepLinkNavigationJobTest {

    private val navigator = Navigator()

    private fun navigation(action: Navigator.() -> Unit): NavigationEvent? = runBlocking {
        val next = async(start = CoroutineStart.UNDISPATCHED) {
            withTimeoutOrNull(1_000) { navigator.publicEvents.first() }
        }
        navigator.action()
        next.await()
    }

    @Test
    fun `a deep link opens its screen over the screens it is reached through`() {
        assertEquals(
            ForwardEvent(ActionKind.BugReport, clearBackStack = true, backStackRoutes = listOf(ActionKind.Settings, ActionKind.ContactUs)),
            navigation { handleDeepLink("prinenix://app/settings/contact-us/issue-reporting?source=push", true, true) })
    }

    @Test
    fun `without the screens beneath only the link's screen opens, an unknown link opens home`() {
        assertEquals(ForwardEvent(ActionKind.Maps),
            navigation { handleDeepLink("prinenix://app/maps", false, false) })
        assertEquals(ForwardEvent(ActionKind.Home, clearBackStack = true),
            navigation { handleDeepLink("prinenix://app/nowhere", false, true) })
    }
}
