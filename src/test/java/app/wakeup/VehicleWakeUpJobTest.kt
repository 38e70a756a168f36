package app.wakeup

import app.data.remote.ApiRequester
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.loader.Loader
import app.network.HttpError
import app.testing.SignedInStandIn
import app.vehicle.wakeup.WakeUpRepository
import backend.BackendStandIn
import backend.BackendState
import cz.prinenix.api.bff.v1.VehicleWakeUpApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wake-up job: the user wakes the car, which reports its status afresh; an automatic (limited) wake-up right after is held back. */
@RunWith(RobolectricTestRunner::class)
class VehicleWakeUpJobTest {

    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the woken car reports afresh and a limited wake-up right after is turned down`() = runBlocking {
        val api = SignedInStandIn().retrofit(Serializer.moshi).create(VehicleWakeUpApi::class.java)
        val loader = object : Loader {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadFirst(): T = api as T
            override suspend fun <T> loadNext(): T = loadFirst()
        }
        val repository = WakeUpRepository(loader, ApiRequester())
        car.capturedAt = BackendState.now().minusHours(3)

        val woken = repository.requestExecutor.execute { WakeUpVehicleCoroutine(repository, car.vin)() as Response<*> }
        assertTrue(woken is SuccessResult<*>)
        assertTrue(car.capturedAt.isAfter(BackendState.now().minusMinutes(1)))

        val again = repository.requestExecutor.execute { ForcedWakeUpVehicleCoroutine(repository, car.vin)() as Response<*> }
        assertEquals(429, ((again as ErrorResult).cause as HttpError).statusCode)
    }
}
