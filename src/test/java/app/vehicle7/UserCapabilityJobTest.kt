package app.vehicle7

import api.services.garageApi
import app.data.remote.ApiRequester
import app.flow3.SuccessResult
import app.loader.Loader
import app.settings8.UserCapabilitySetting
import app.testing.SignedInStandIn
import app.vehicle.delivery.AccountMode
import app.vehicle.delivery.CapabilityFlag
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.DeliveredVehicle
import backend.BackendStandIn
import cz.prinenix.api.bff_garage.v2.infrastructure.Serializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's capability of the car (its access, which the predictive wake-up switch sets): switched off and on again. */
@RunWith(RobolectricTestRunner::class)
class UserCapabilityJobTest {

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the access switched off shows as disabled by the user until switched on`() = runBlocking {
        val scope = SignedInStandIn().scope(Serializer.moshi)
        val repository = VehicleRepository(ApiRequester(), object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = scope.garageApi() as T
        })
        val vin = scope.garageApi().getGarage().body()!!.vehicles.single().vin
        // The car's remote access (which covers its data access) bought in the shop
        BackendStandIn.state.licenseService(vin)
        @Suppress("UNCHECKED_CAST")
        suspend fun access() = (repository.observeVehicle(vin, AccountMode.entries).first() as SuccessResult<DeliveredVehicle>).value
            .detail!!.capabilities.capabilities.single { it.id == CapabilityId.Access }.statuses
        // As the vehicle command sends it: the repository's requester runs the call
        suspend fun switch(enabled: Boolean) =
            repository.clientFactory.call { repository.changeUserCapability(vin, UserCapabilitySetting(enabled)) }.first()

        assertEquals(emptyList<Any>(), access())
        assertEquals(SuccessResult(Unit), switch(false))
        assertEquals(listOf(CapabilityFlag.DisabledByUser), access())
        assertEquals(SuccessResult(Unit), switch(true))
        assertEquals(emptyList<Any>(), access())
    }
}
