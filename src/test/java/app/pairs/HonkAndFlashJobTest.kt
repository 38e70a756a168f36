/*
 * Sends a flash request for the first garage car through ServiceConfigPair, whose Loader hands out
 * one VehicleAccessApi for both kinds of load. It takes the first result of repository.asFlow and
 * then checks the notification the backend recorded for it.
 */
package app.pairs

import app.data.remote.ApiRequester
import app.flow3.SuccessResult
import app.loader.Loader
import app.testing.SignedInStandIn
import app.vehicle3.VehiclePosition
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.VehicleAccessApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import honk.HonkAndFlashMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The honk and flash job: the user has the parked car flash its lights, and is told that it signalled. */
@RunWith(RobolectricTestRunner::class)
class HonkAndFlashJobTest {

    /**
     * A getter that reads the backend's state afresh on each use and throws if no garage holds a
     * car.
     */
    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `flashing the car is accepted and the user is notified`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(VehicleAccessApi::class.java)
        val loader = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = api as T
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = api as T
        }
        val source = ServiceConfigPair(ApiRequester(), loader)
        val request = HonkAndFlashRequest(source, car.vin, HonkAndFlashMode.Flash, VehiclePosition(50.0870, 14.4210, null))

        // first() takes the first emission and then stops collecting, so only that result is
        // checked.
        val result = source.repository.asFlow { request.invoke() }.first()

        assertTrue(result is SuccessResult<*>)
        // The last entry over all flattened lists is taken as the notification this request
        // produced.
        val shown = BackendStandIn.state.notifications.values.flatten().last()
        assertEquals("Honk and flash", shown.title)
        assertTrue(shown.body.contains("FLASH"))
    }
}
