package app.actions

import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.places2.ChargeMode
import app.places2.FavouritePlace
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import map.overlay.GeoLocation
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Whether a place of the map is one of the user's favourites: from each load of the favourites, the one with the
 * place's id, none when no favourite has it or the load failed.
 */
class FavouritePlaceLookupJobTest {

    private fun place(placeId: String) = FavouritePlace(placeId.uppercase(), ChargeMode.Home, placeId, GeoLocation(50.0, 14.4), null, null, null)

    @Test
    fun `a place is matched to the favourite of its id, none when missing or not loaded`() = runBlocking {
        val favourites = listOf(place("p1"), place("p2"))
        val loads = flowOf(SuccessResult(favourites), SuccessResult(listOf(place("p1"))), ErrorResult(IllegalStateException()))

        assertEquals(listOf(favourites[1], null, null), WrappingFlow(loads, "p2", 1).toList())
        assertEquals(favourites[0], WrappingFlow(loads, "p1", 1).first())
    }
}
