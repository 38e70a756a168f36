package app.poi2

import app.data.remote.ApiRequester
import app.loader.Loader
import app.places2.FavouritePlaceToChange
import app.places2.PlaceType
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import cz.prinenix.api.bff.v1.MapsApi
import kotlinx.coroutines.runBlocking
import map.overlay.GeoLocation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Changing a favourite place: a saved place made the user's home at a point of the map, under a name of the user's own. */
@RunWith(RobolectricTestRunner::class)
class FavouritePlaceChangeJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `a favourite becomes home at a point with its own name and address, an unknown one refused`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(MapsApi::class.java)
        val maps = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = api as T
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = api as T
        }
        val dependencies = PoiDependencies(ApiRequester(), maps, maps, maps)
        // Created as WORK from a place id alone, with no point, address or name of its own.
        CreateFavouritePlace(dependencies, FavouritePlaceToChange(null, PlaceType.WORK, "pl-hotel-1", null, null, null))()
        // single() also checks that exactly one favourite exists after the create.
        val id = FetchFavouritePlaces(dependencies, null, null)().body()!!.places.single().id

        // The same id, so this changes the existing favourite: the place id is cleared, and a
        // point, an address and a name are given.
        val home = FavouritePlaceToChange(id, PlaceType.HOME, null, GeoLocation(50.1000, 14.4000), "Dlouha 5, 110 00 Prague", "Home")
        // A successful update answers 204.
        assertEquals(204, UpdateFavouritePlaceCall(dependencies, home).call().code())
        val changed = FetchFavouritePlaces(dependencies, null, null)().body()!!.places.single()
        assertEquals(id, changed.id)
        assertEquals(listOf("HOME", null, "Home", "Dlouha 5, 110 00 Prague"),
            listOf(changed.type, changed.placeDetail.placeId, changed.placeDetail.name, changed.placeDetail.formattedAddress))
        assertEquals(50.1, changed.placeDetail.gpsCoordinates!!.latitude.toDouble(), 1e-9)

        // An id the backend does not hold is refused with 404.
        assertEquals(404, UpdateFavouritePlaceCall(dependencies, home.copy(id = "fp-unknown")).call().code())
    }
}
