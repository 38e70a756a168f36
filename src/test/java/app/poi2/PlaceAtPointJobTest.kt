package app.poi2

import app.data.remote.ApiRequester
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import backend.BackendState
import cz.prinenix.api.bff.v1.MapsApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import map.overlay.GeoLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The place at a point of the map: the user taps the map near a place and sees its address and, from where the user
 * is, how far it is; a point with no place near it shows none.
 */
@RunWith(RobolectricTestRunner::class)
class PlaceAtPointJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `a tap near a place shows its address and the way there, a tap far from any place finds none`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(MapsApi::class.java)
        val maps = object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = api as T
        }
        val dependencies = PoiDependencies(ApiRequester(), maps, maps, maps)
        val hub = BackendStandIn.state.places.first { it.id == "pl-charge-1" }
        val tap = GeoLocation(hub.latitude + 0.0002, hub.longitude)   // some 22 m north of it
        val user = GeoLocation(50.0870, 14.4210)

        val place = GetPlaceCall(dependencies, tap, user).call().body()!!
        assertEquals(hub.id, place.id)
        assertEquals(hub.formattedAddress(), place.formattedAddress)
        val straight = BackendState.distanceInMeters(user.latitude, user.longitude, hub.latitude, hub.longitude)
        assertTrue(place.travelData!!.distanceInMeters!! >= straight)
        assertNull(place.favouritePlaceId)

        // Without the user's position there is no way to tell; far from every place there is nothing to show
        assertNull(GetPlaceCall(dependencies, tap, null).call().body()!!.travelData)
        assertEquals(404, GetPlaceCall(dependencies, GeoLocation(49.0, 13.0), user).call().code())
    }
}
