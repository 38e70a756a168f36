/*
 * Follows a map pick from the request to the answer. EventCollector handles the select-from-map
 * input: it sends a forward event through the navigator, then suspends until a point comes back
 * through the shared PoiEventHolder. The map screen's view model is built on the same holder and
 * on a MapState. It takes its title from the pending request, and its filter store hands back the
 * camera's target.
 */
package app.places

import androidx.test.core.app.ApplicationProvider
import app.action3.ListenerInvoker
import app.action5.ActionExecutor
import app.action5.ActionFlow
import app.analytics3.ActionKind
import app.analytics3.ForwardEvent
import app.flags3.Navigator
import app.map.EmitResultFlow
import app.maptiles.MapState
import app.parking3.ChargingPowerViewModel
import app.places2.SelectFromMapInput
import app.poi2.PoiEventHolder
import app.polling.AndroidResources
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import map.overlay.CameraPosition
import map.overlay.GeoLocation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A place picked on the map (a favourite's or the start's point): the map screen opens titled by what it is picked
 * for, and the point at the map's centre goes back to the screen that asked.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceFromMapJobTest {

    @Test
    fun `the map screen is titled by its request and hands back the point at its centre`() = runBlocking {
        val navigator = Navigator()
        val places = PoiEventHolder()
        val map = MapState()
        // Started undispatched so that each coroutine runs at once up to its first suspension: the
        // collector is listening before the pick request is sent.
        val opened = async(start = CoroutineStart.UNDISPATCHED) { navigator.publicEvents.first() }
        val picked = async(start = CoroutineStart.UNDISPATCHED) {
            EventCollector(MapSelectAction(navigator), places).handle(SelectFromMapInput("Where is home?"))
        }
        assertEquals(ForwardEvent(ActionKind.MapSelect), withTimeout(1_000) { opened.await() })

        val screen = ChargingPowerViewModel(ProviderAction(places), ListenerInvoker(navigator),
            PlaceSelectionHandler(places, EmitResultFlow(map)), ActionExecutor(ActionFlow()),
            AndroidResources(ApplicationProvider.getApplicationContext()))
        // The title is the text of the pending request, read through the shared holder.
        assertEquals("Where is home?", screen.state.title)

        map.mutableCameraState.value = CameraPosition(GeoLocation(50.08, 14.42), 15f, true, 500)
        screen.filterStore.handle(Unit)
        // The point handed back is the camera target set above.
        assertEquals(GeoLocation(50.08, 14.42), withTimeout(1_000) { picked.await() })
    }
}
