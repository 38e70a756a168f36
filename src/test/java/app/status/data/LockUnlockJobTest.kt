/*
 * Unlocks and locks the first car of BackendStandIn's garage with the PIN 1234 through
 * VehicleAccessApi. Between the calls it reads the car's locked flag straight from the backend
 * state. signIn() starts the backend through SignedInStandIn before each test, and stop() ends it
 * after.
 */
package app.status.data

import app.testing.SignedInStandIn
import backend.BackendStandIn
import cz.prinenix.api.bff.v1.VehicleAccessApi
import cz.prinenix.api.bff.v1.infrastructure.Serializer
import kotlinx.coroutines.runBlocking
import network.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lock and unlock job: the user unlocks and locks the car with the S-PIN. */
@RunWith(RobolectricTestRunner::class)
class LockUnlockJobTest {

    private lateinit var client: ApiClient<VehicleAccessApi>
    /**
     * A getter rather than a stored value, so each read looks up the car in the current backend
     * state. The test expects the car to start locked.
     */
    private val car get() = BackendStandIn.state.garage.values.flatten().first()

    @Before
    fun signIn() {
        client = ApiClient(SignedInStandIn().retrofit(Serializer.moshi), VehicleAccessApi::class.java)
    }

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun `the right S-PIN unlocks the car and locks it again`() = runBlocking {
        assertTrue(car.locked)
        assertTrue(UnlockVehicle(client, car.vin, "1234")().isSuccessful)
        assertFalse(car.locked)
        assertTrue(LockVehicle(client, car.vin, "1234")().isSuccessful)
        assertTrue(car.locked)
    }
}
