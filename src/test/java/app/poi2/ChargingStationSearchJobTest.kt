package app.poi2

import app.data.remote.ApiRequester
import app.loader.Loader
import app.places2.ChargingNetwork
import app.places2.ChargingPower
import app.places2.ChargingStationFilter
import app.places2.PlaceCategory
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff_maps.v3.MapsApi
import cz.prinenix.api.bff_maps.v3.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import map.overlay.GeoLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The map's nearby search: the user looks for charging stations (or other places) around a point, nearest first
 * within the radius, narrowed by the charging filter's power range and networks.
 */
@RunWith(RobolectricTestRunner::class)
class ChargingStationSearchJobTest {

    private lateinit var dependencies: PoiDependencies
    private val nearKarlin = GeoLocation(50.0900, 14.4450)

    @Before
    fun signIn() {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(MapsApi::class.java)
        // Both loads hand back the same client; the unchecked cast holds only while callers ask
        // for a MapsApi.
        val maps = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = api as T
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = api as T
        }
        dependencies = PoiDependencies(ApiRequester(), maps, maps, maps)
    }

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * body()!! fails the test when the response has no body, as on an error status.
     */
    private suspend fun search(category: PlaceCategory, radius: Int, filter: ChargingStationFilter? = null): List<String> =
        NearbyPlacesSearchCall(dependencies, category, nearKarlin, radius, filter).call().body()!!.nearbyPlaces.map { it.id }

    /**
     * Sets only the power band and networks; the other arguments are fixed as false and empty
     * lists.
     */
    private fun filter(power: ChargingPower, vararg networks: ChargingNetwork) =
        ChargingStationFilter(power, false, emptyList(), emptyList(), networks.toList())

    @Test
    fun `charging stations are found nearest first within the radius`() = runBlocking {
        // At 5000 m both stations are in range, nearest first; at 1000 m only pl-charge-1 is.
        assertEquals(listOf("pl-charge-1", "pl-charge-2"), search(PlaceCategory.Chargers, 5000))
        assertEquals(listOf("pl-charge-1"), search(PlaceCategory.Chargers, 1000))
    }

    @Test
    fun `the charging filter narrows by power and network, its default restored at sign-out`() = runBlocking {
        // The 100–150 kW band matches only the second station and the 22–50 kW band only the
        // first.
        assertEquals(listOf("pl-charge-2"), search(PlaceCategory.Chargers, 5000, filter(ChargingPower.kw100To150)))
        assertEquals(listOf("pl-charge-1"), search(PlaceCategory.Chargers, 5000, filter(ChargingPower.kw22To50)))
        // The filter the map holds (PoiFilterViewModel), narrowed to a network; sign-out (a bound SuspendAction) restores
        // its default, the full power range, which sets no bound
        val held = PoiFilterViewModel()
        // Writing filterFlow sets the held filter, which filterState then reflects, narrowed here
        // to one network.
        held.filterFlow.value = filter(ChargingPower.kw22To150, ChargingNetwork.Ionity)
        assertEquals(listOf("pl-charge-2"), search(PlaceCategory.Chargers, 5000, held.filterState.value as ChargingStationFilter))
        // execute() restores the default filter, whose full power range matches both stations
        // again.
        held.execute()
        assertEquals(listOf("pl-charge-1", "pl-charge-2"), search(PlaceCategory.Chargers, 5000, held.filterState.value as ChargingStationFilter))
        assertEquals(listOf("pl-charge-1"), search(PlaceCategory.Chargers, 5000, filter(ChargingPower.kw22To150, ChargingNetwork.Zensania)))
        // No station falls in the 50–100 kW band, so the answer is an empty list, not an error.
        assertEquals(emptyList<String>(), search(PlaceCategory.Chargers, 5000, filter(ChargingPower.kw50To100)))
    }

    @Test
    fun `paid parking finds the paid places only`() = runBlocking {
        // With a parking category only pl-park-2 comes back, even though a charging filter is
        // passed.
        assertEquals(listOf("pl-park-2"), search(PlaceCategory.PaidParking, 5000, filter(ChargingPower.kw100To150)))
        assertEquals(listOf("pl-park-1"), search(PlaceCategory.FreeParking, 5000))
    }
}
