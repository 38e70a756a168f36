/*
 * Fetches the first garage car's renders from the BackendStandIn backend through
 * VehicleRendersFetch. Its Loader returns one VehicleInformationApi, built on the signed-in
 * Retrofit, for both load calls.
 */
package app.vehicle7

import app.data.remote.ApiRequester
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.RenderDto
import cz.prinenix.api.bff.v1.VehicleInformationApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The car pictures job: the garage shows the car's model from the front, the side and the rear, in that order. */
@RunWith(RobolectricTestRunner::class)
class VehicleRendersJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the car's pictures come one a view point, front first`() = runBlocking {
        val information = SignedInStandIn().retrofit(Serializer.moshi).create(VehicleInformationApi::class.java)
        val loader = object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = information as T
        }
        val vin = BackendStandIn.state.garage.values.flatten().first().vin

        // Sorted by order here, so the check does not depend on the order in which the response
        // lists them.
        val renders = VehicleRendersFetch(RenderConfig(ApiRequester(), loader), vin)().body()!!.renders.sortedBy { it.order }
        assertEquals(listOf("EXTERIOR_FRONT", "EXTERIOR_SIDE", "EXTERIOR_REAR"), renders.map { it.viewPoint })
        // Only the front render's type and address are checked; the other two are checked by view
        // point alone.
        assertEquals(RenderDto.Type.REAL, renders.first().type)
        assertEquals("https://renders.standin.example/NE1/EXTERIOR_FRONT.png", renders.first().url)
    }
}
