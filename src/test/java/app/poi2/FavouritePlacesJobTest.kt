/*
 * Saves a favourite by place id and fetches the favourites near a user position. It checks that
 * the place's name and address were filled in, then deletes the favourite by the id the fetch
 * returned and checks that the list is empty.
 */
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The favourite places job: the user saves a place as a favourite, finds it in the list of favourites and removes it. */
@RunWith(RobolectricTestRunner::class)
class FavouritePlacesJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `a place saved as a favourite is listed with its name and address until it is removed`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(MapsApi::class.java)
        val maps = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = api as T
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = api as T
        }
        val dependencies = PoiDependencies(ApiRequester(), maps, maps, maps)
        val place = FavouritePlaceToChange(null, PlaceType.WORK, "pl-hotel-1", null, null, null)

        CreateFavouritePlace(dependencies, place)()
        // Fetched with a position here; the later fetch passes null for it.
        val favourites = FetchFavouritePlaces(dependencies, null, GeoLocation(50.0870, 14.4210))().body()!!.places

        assertEquals(1, favourites.size)
        assertEquals("WORK", favourites[0].type)
        // The name and address come back although the create gave neither, so they are taken from
        // the place the id names.
        assertEquals("Hotel Central", favourites[0].placeDetail.name)
        assertEquals("Hybernska 10, 110 00 Prague", favourites[0].placeDetail.formattedAddress)

        // The id comes from the fetch, since the create's result is not read.
        DeleteFavouritePlaceCall(dependencies, favourites[0].id!!).call()
        assertTrue(FetchFavouritePlaces(dependencies, null, null)().body()!!.places.isEmpty())
    }
}
