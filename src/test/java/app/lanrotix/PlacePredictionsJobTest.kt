package app.lanrotix

import app.data.remote.ApiRequester
import app.flow3.SuccessResult
import app.loader.Loader
import app.places2.PlacePredictionInput
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.MapPlacePredictionResponseDto
import cz.prinenix.api.bff.v1.MapsApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The map search's suggestions job: as the user types, the places matching the text are offered, nearest first. */
@RunWith(RobolectricTestRunner::class)
class PlacePredictionsJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the places matching the typed text are suggested nearest first`() = runBlocking {
        val maps = SignedInStandIn().retrofit(Serializer.moshi).create(MapsApi::class.java)
        val loader = object : Loader {
            // loadFirst defers to loadNext here, the reverse of the other Loaders, and both return
            // the same MapsApi instance.
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = maps as T
        }
        val binding = ServiceBinding(ApiRequester(), loader)
        // Typed near Holesovice, as SearchRoutesAction runs the call
        val input = PlacePredictionInput("fuel stop", 50.1000, 14.4400, UUID.randomUUID())

        // The mapper casts the raw body to MapPlacePredictionResponseDto. first() takes only the
        // first emission, so any other result type, such as an error or a loading state, breaks
        // the SuccessResult cast below with a ClassCastException.
        val found = binding.service.callMapped(PredictionsCall(input, binding)::invoke,
            { (it as MapPlacePredictionResponseDto).mapPlacePredictions }, null).first()
        // The order carries the nearest-first rule: pl-gas-2 (Holesovice, near the typed
        // coordinates) comes before pl-gas-1, even though its id sorts later.
        assertEquals(listOf("pl-gas-2" to "Fuel Stop Holesovice, Argentinska 20, 170 00 Prague", "pl-gas-1" to "Fuel Stop Vinohrady, Vinohradska 80, 120 00 Prague"),
            ((found as SuccessResult<*>).value as List<*>).map { (it as cz.prinenix.api.bff.v1.MapPlacePredictionDto).let { p -> p.placeId to p.description } })
    }
}
