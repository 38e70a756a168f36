package teldatro

import api.services.VehicleMaintenanceApiLoader
import app.data.remote.ApiRequester
import app.loader.Loader
import app.maintenance.ScreenDependencies
import app.maintenance.ServicePartnersFetcher
import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff_vehicle_maintenance.v3.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The service partner job: the user finds the workshops near Prague, makes the nearest the car's preferred one and removes it again. */
@RunWith(RobolectricTestRunner::class)
class ServicePartnerJobTest {

    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    /**
     * stop() drops the server and starts the next test from a fresh demo account.
     */
    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the nearest partner found becomes the car's preferred one until removed`() = runBlocking {
        // The maintenance API as the app's loader builds it on the signed-in Retrofit
        val maintenance = VehicleMaintenanceApiLoader(SignedInStandIn().scope(Serializer.moshi))
        val loader = object : Loader {
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = maintenance.load() as T
        }
        val store = ResultStore(loader)

        val found = ServicePartnersFetcher(ScreenDependencies(ApiRequester(), loader), 50.0870, 14.4210)().body()!!.servicePartners
        assertEquals(listOf("City Motors", "Motors Kladno"), found.map { it.name })

        assertTrue(SetServicePartner(store, car.vin, found.first().id)().isSuccessful)
        assertEquals("City Motors", FetchServiceInformation(store, car.vin)().body()!!.preferredServicePartner!!.name)

        assertTrue(DeleteServicePartner(store, car.vin)().isSuccessful)
        // The DELETE sets the car's servicePartnerId to null, so the service section has no
        // preferred partner.
        assertNull(FetchServiceInformation(store, car.vin)().body()!!.preferredServicePartner)
    }
}
