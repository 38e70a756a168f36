package app.route

import app.data.remote.ApiRequester
import app.loader.Loader
import app.measure.Percentage
import app.route2.BatteryLevel
import app.route2.BatteryLevels
import app.route2.HotelPointType
import app.route2.LocationPointType
import app.route2.RouteSettings
import app.route2.RouteSettingsRequest
import app.route2.Waypoint
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import cz.prinenix.api.bff_maps.v2.MapsApi
import kotlinx.coroutines.runBlocking
import map.overlay.GeoLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The map route job: the user plans a route from where they are to a hotel, sees its stops, length and time, and sends it to the car. */
@RunWith(RobolectricTestRunner::class)
class RouteJobTest {

    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Every other waypoint field is an empty string or null.
     */
    private fun waypoint(id: String?, name: String?, type: app.route2.VehicleBase, location: GeoLocation?) =
        Waypoint(id, name, type, "", location, null, null, null, null, null, null)

    @Test
    fun `a route from here to a hotel has both stops, a length and a driving time, and goes to the car`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(MapsApi::class.java)
        val maps = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = api as T
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = api as T
        }
        // The same battery level, disabled at 10 %, fills all three slots.
        val off = BatteryLevel(false, Percentage(10))
        val settings = RouteSettingsRequest(RouteSettings(true, true, true, true, BatteryLevels(off, off, off)), false)
        // The start has a point but no id; the hotel has an id but no point, so its location comes
        // from the backend.
        val waypoints = listOf(
            waypoint(null, null, LocationPointType, GeoLocation(50.0600, 14.4600)),
            waypoint("pl-hotel-1", "Hotel Central", HotelPointType, null),
        )

        val route = CalculateRouteAction(ClientPair(ApiRequester(), maps), car.vin, waypoints, settings)().body()!!

        assertEquals(listOf("LOCATION", "HOTEL"), route.waypoints.map { it.type })
        assertEquals("Hotel Central", route.waypoints[1].name)
        assertEquals("Hybernska 10, 110 00 Prague", route.waypoints[1].address)
        assertTrue(route.distanceTotalInMeters > 2000)
        assertTrue(route.durationTotalInSeconds > 0)
        // With two stops, the first waypoint's distance to the next equals the whole route.
        assertEquals(route.distanceTotalInMeters, route.waypoints[0].distanceToNextWaypointInMeters)

        assertTrue(SendRouteAction(ClientPair(ApiRequester(), maps), car.vin, waypoints)().isSuccessful)
        // The hotel's id ends the car's navigation route; only the last entry is checked.
        assertEquals("pl-hotel-1", car.navigationRoute.last())
    }
}
