/*
 * Reads the garage car's licence plate, changes it and reads it again, all through
 * VehicleRepository against the BackendStandIn backend. An anonymous Loader hands the repository
 * the GarageApi of the signed-in scope. signIn must run first, because both fields are only set
 * there.
 */
package app.vehicle7

import api.services.garageApi
import app.data.remote.ApiRequester
import app.flow3.SuccessResult
import app.loader.Loader
import app.testing.SignedInStandIn
import app.vehicle.delivery.AccountMode
import app.vehicle.delivery.DeliveredVehicle
import backend.BackendStandIn
import cz.prinenix.api.bff_garage.v2.infrastructure.Serializer
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The licence plate job: the user sees the car's plate, changes it and the car's background updates bring the new one. */
@RunWith(RobolectricTestRunner::class)
class LicensePlateJobTest {

    private lateinit var repository: VehicleRepository
    /**
     * Taken from the garage's only vehicle; single() fails the setup if the signed-in garage holds
     * none or several.
     */
    private lateinit var vin: String

    @Before
    fun signIn() = runBlocking {
        val scope = SignedInStandIn().scope(Serializer.moshi)
        // The garage loader hands out the GarageApi that the app's Scope.garageApi() builds on the signed-in Retrofit
        val garage = object : Loader {
            // Both load calls return the same GarageApi, so the repository gets one API whichever
            // it asks for first.
            override suspend fun <T> loadFirst(): T = loadNext()
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T> loadNext(): T = scope.garageApi() as T
        }
        repository = VehicleRepository(ApiRequester(), garage)
        vin = scope.garageApi().getGarage().body()!!.vehicles.single().vin
    }

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Only the first emission is read; a non-success first result fails with a ClassCastException,
     * not an assertion.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun vehicle(): DeliveredVehicle =
        (repository.observeVehicle(vin, AccountMode.entries).first() as SuccessResult<DeliveredVehicle>).value

    @Test
    fun `the user changes the licence plate and the background updates show it`() = runBlocking {
        assertEquals("1AB2345", vehicle().licensePlate)

        val updated = repository.updateLicensePlate(vin, "2CD 6789")
        assertEquals(200, updated.code())

        // The background flow's first emission and a fresh observeVehicle read must both show the
        // new plate, space included.
        assertEquals("2CD 6789", repository.observeBackgroundUpdates(vin, 10.milliseconds).first().licensePlate)
        assertEquals("2CD 6789", vehicle().licensePlate)
    }
}
