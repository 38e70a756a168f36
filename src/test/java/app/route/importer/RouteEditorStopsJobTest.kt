package app.route.importer

import app.route.ListStateHolder
import app.route2.HotelPointType
import app.route2.LocationPointType
import app.route2.RestaurantPointType
import app.route2.RouteInput
import app.route2.Waypoint
import app.route2.VehicleBase
import kotlinx.coroutines.runBlocking
import map.overlay.GeoLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The route editor's stops: the planned route's waypoints numbered for the editor, a stop moved, one replaced and one
 * removed, and the edited stops put back into the route, which ends the
 * editing. Instead of the editor's view model (app.valvaria.RouteEditorViewModel) the test drives the
 * route planner's list state and the editor's helpers that it holds.
 */
@RunWith(RobolectricTestRunner::class)
class RouteEditorStopsJobTest {

    private val holder = ListStateHolder()
    private val picking = ListUseCase(holder)
    private val reset = StateReset(holder)

    private fun stop(name: String, type: VehicleBase = LocationPointType) =
        Waypoint(null, name, type, "$name street", GeoLocation(50.0, 14.0), null, null, null, null, null, null)

    @Suppress("UNCHECKED_CAST")
    private fun stops() = holder.pairsReader.value as List<Pair<Int, Waypoint>>?

    @Test
    fun `the route's stops are edited and put back into the route`() = runBlocking {
        val start = stop("Home")
        val hotel = stop("Hotel", HotelPointType)
        val lunch = stop("Lunch", RestaurantPointType)
        holder.items.value = RouteInput(null, listOf(start, hotel, lunch))
        assertFalse(picking.isPickerActive())

        // Editing starts: the stops numbered by their places
        WaypointIdAssigner(holder).invoke()
        assertTrue(picking.isPickerActive())
        assertEquals(listOf(0 to start, 1 to hotel, 2 to lunch), stops())

        // Lunch moved before the hotel, the hotel replaced by another one, then the lunch stop removed
        ItemMover(holder).moveItem(2 to 1)
        assertEquals(listOf(0 to start, 2 to lunch, 1 to hotel), stops())
        val otherHotel = stop("Other hotel", HotelPointType)
        holder.setPairValue(1, otherHotel)
        assertEquals(listOf(0 to start, 2 to lunch, 1 to otherHotel), stops())
        ItemRemover(holder).removeItemWithId(2)
        assertEquals(listOf(0 to start, 1 to otherHotel), stops())

        // Applied: the route is the edited stops and the editing is over
        RouteStateUpdater(holder, reset).apply(RouteStateUpdater.Update(stops()!!))
        assertEquals(RouteInput(null, listOf(start, otherHotel)), holder.itemsReader.value)
        assertNull(stops())
        assertFalse(holder.dirty || holder.ready)
        assertFalse(picking.isPickerActive())
    }

    @Test
    fun `a stop is moved against the list without it, and not past its end`() {
        holder.items.value = RouteInput(null, listOf(stop("A"), stop("B"), stop("C")))
        WaypointIdAssigner(holder).invoke()

        // [A, B, C] with A moved to 2: removed first, so it lands at the end of [B, C]
        ItemMover(holder).moveItem(0 to 2)
        assertEquals(listOf(1, 2, 0), stops()!!.map { it.first })

        assertThrows(IndexOutOfBoundsException::class.java) { ItemMover(holder).moveItem(0 to 3) }
        assertEquals(listOf(1, 2, 0), stops()!!.map { it.first })
    }

    @Test
    fun `a place added while nothing is edited changes nothing, one added while editing gets an id of its own`() {
        val shuffler = ListShuffler(holder)
        shuffler.shuffleItems(stop("Nowhere"))
        assertNull(stops())

        holder.items.value = RouteInput(null, listOf(stop("Home")))
        WaypointIdAssigner(holder).invoke()
        val charger = stop("Charger")
        shuffler.shuffleItems(charger)
        val added = stops()!!.last()
        assertEquals(charger, added.second)
        assertEquals(2, stops()!!.size)

        // Removing by its id takes it out and leaves the rest
        ItemRemover(holder).removeItemWithId(added.first)
        assertEquals(listOf("Home"), stops()!!.map { it.second.name })
    }
}
