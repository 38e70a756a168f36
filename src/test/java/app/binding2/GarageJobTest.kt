/*
 * Runs the garage through RepositoryBinding against the backend reached over a signed-in Retrofit
 * scope. Before each test a fresh binding is built whose loader hands out the garage API, and
 * after each test the backend is stopped. The garage() helper reads the garage's vehicle list, and
 * both tests reread it after every change to see what stuck. One test renames and then removes the
 * car. The other checks how the repository classifies a 404, a 504 and a refused connection.
 */
package app.binding2

import api.services.garageApi
import app.data.remote.ApiRequester
import app.data3.DataRuntimeException
import app.flow3.ErrorReason
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.loader.Loader
import app.network.HttpError
import app.settings8.VehiclePatch
import app.testing.SignedInStandIn
import app.vehicle.delivery.AccountMode
import backend.BackendStandIn
import cz.prinenix.api.bff_garage.v2.GarageDto
import cz.prinenix.api.bff_garage.v2.GaragedVehicleDto
import cz.prinenix.api.bff_garage.v2.infrastructure.Serializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The garage job: the user sees the car in the garage, renames it and removes it. */
@RunWith(RobolectricTestRunner::class)
class GarageJobTest {

    private lateinit var binding: RepositoryBinding

    @Before
    fun signIn() {
        val scope = SignedInStandIn().scope(Serializer.moshi)
        // The garage loader hands out the GarageApi that the app's Scope.garageApi() builds on the signed-in Retrofit
        val garage = object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = scope.garageApi() as T
        }
        binding = RepositoryBinding(ApiRequester(), garage)
    }

    @After
    fun stop() = BackendStandIn.stop()

    @Suppress("UNCHECKED_CAST")
    private suspend fun garage(): List<GaragedVehicleDto> {
        // callMapped runs GetGarageContinuation, maps the GarageDto to its vehicle list and yields
        // results as a flow; first() waits for the first result only.
        val result = binding.repository.callMapped({ GetGarageContinuation(binding, AccountMode.entries)() },
            { (it as GarageDto).vehicles }, null).first()
        // The cast expects success, so an ErrorResult here fails the test with a
        // ClassCastException rather than an assertion message.
        return (result as SuccessResult<List<GaragedVehicleDto>>).value
    }

    @Test
    fun `the user sees the car, renames it and removes it`() = runBlocking {
        // single() throws unless the garage holds exactly one car, so both tests rely on the
        // backend starting with one.
        val car = garage().single()
        assertEquals("My car", car.name)
        assertEquals("1AB2345", car.licensePlate)

        val renamed = binding.repository.execute { UpdateVehicleContinuation(binding, car.vin, VehiclePatch("Family car"))() as retrofit2.Response<*> }
        assertTrue(renamed is SuccessResult)
        assertEquals("Family car", garage().single().name)

        val removed = binding.repository.execute { RemoveVehicleContinuation(binding, car.vin)() as retrofit2.Response<*> }
        assertTrue(removed is SuccessResult)
        assertTrue(garage().isEmpty())
    }

    @Test
    fun `a car not in the garage is not found, a gateway timeout is a timeout, no backend no internet`() = runBlocking {
        val result = binding.repository.execute { RemoveVehicleContinuation(binding, "TMBJR7NX0MY999999")() as retrofit2.Response<*> }
        // For an unknown VIN the HttpError with 404 is the ErrorResult's direct cause, and the
        // type stays General.
        assertEquals(404, ((result as ErrorResult).cause as HttpError).statusCode)
        assertEquals(ErrorReason.General, result.type)
        // The failed removal left the one existing car untouched.
        assertEquals(1, garage().size)

        // The gateway gave up waiting for the backend (as the requester's error mapping reads a 504): a timeout
        val timedOut = binding.repository.execute { retrofit2.Response.error<Any>(504, "".toResponseBody()) } as ErrorResult
        assertEquals(ErrorReason.Timeout, timedOut.type)
        // Unlike the 404 above, here the HttpError arrives wrapped in a DataRuntimeException.
        assertEquals(504, ((timedOut.cause as DataRuntimeException).cause as HttpError).statusCode)

        // No backend to reach: the connection refused reads as no internet
        val vin = garage().single().vin
        BackendStandIn.stop()
        val offline = binding.repository.execute { RemoveVehicleContinuation(binding, vin)() as retrofit2.Response<*> } as ErrorResult
        assertEquals(ErrorReason.MissingInternet, offline.type)
    }
}
