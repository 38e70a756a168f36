/*
 * Checks that the manual URL is fetched for the first car in BackendStandIn's garage and that a
 * VIN outside the garage gets a 404. A Loader built from SignedInStandIn's scope hands out
 * manualsApi to ConfigBundle, which also takes an ApiRequester. ManualUrlFetch then makes one
 * request for each VIN, and BackendStandIn.stop runs after the test.
 */
package app.bundle

import api.services.manualsApi
import app.data.remote.ApiRequester
import app.loader.Loader
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff_manuals.v2.ManualUrlDto
import cz.prinenix.api.bff_manuals.v2.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/** The owner's manual job: the user opens the manual of the car's model, in the user's language. */
@RunWith(RobolectricTestRunner::class)
class OwnerManualJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the manual of the car's model opens, and a car not in the garage has none`() = runBlocking {
        val scope = SignedInStandIn().scope(Serializer.moshi)
        // Both load methods end in scope.manualsApi(), so ConfigBundle gets that API whichever
        // method it calls; the unchecked cast holds only when the caller asks for that type.
        val loader = object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = scope.manualsApi() as T
        }
        val bundle = ConfigBundle(ApiRequester(), loader)
        // flatten().first() takes the first car of the first garage list and throws if the garage
        // holds no car.
        val car = BackendStandIn.state.garage.values.flatten().first()

        val manual = ManualUrlFetch(bundle, car.vin).fetch() as Response<*>
        assertEquals("https://manuals.standin.example/NE1/en", (manual.body() as ManualUrlDto).url)
        assertEquals(404, (ManualUrlFetch(bundle, "TMBNOTINGARAGE0000").fetch() as Response<*>).code())
    }
}
